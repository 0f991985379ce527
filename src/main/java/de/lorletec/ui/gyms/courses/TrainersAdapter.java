/*
 * Builds the trainer list of a course once, in the constructor, from its weekly schedule. Days 1
 * to 7 are walked in order, and for each instructor the first Schedule entry seen is kept as that
 * row's item. Rows show the instructor's name and a thumbnail loaded through the injected
 * GlideUtils. A tap opens a profile only for entries that carry an instructor id.
 */
package de.lorletec.ui.gyms.courses;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.model.courses.CourseSchedule;
import de.lorletec.core.model.courses.Schedule;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.HashSet;

import javax.inject.Inject;

/**
 * The trainers of a course: every instructor of its weekly schedule once, in week order. A tap
 * opens the trainer's profile.
 */
public class TrainersAdapter extends RecyclerWrapper.RecyclerAdapter<Schedule, TrainersAdapter.TrainersViewHolder> {

    @Inject
    GlideUtils glideUtils;

    private final RequestManager requestManager;
    private final int avatarSize;

    public TrainersAdapter(Context context, CourseSchedule courseSchedule) {
        // Every row is inflated from the trainer layout given here.
        super(R.layout.adapter_course_trainer);
        // Injection has to run before any row binds, because bindData uses glideUtils.
        AndroidInjectionSupport.injectWithContext(this, context);
        requestManager = Glide.with(context);
        // 40 dp is converted to pixels and requested as the avatar size for every row.
        avatarSize = SystemUtils.resourcesDpToPx(context.getResources(), 40);

        // items is never null, so a missing schedule still gives an empty, usable list.
        items = new ArrayList<>();
        if (courseSchedule.schedule == null) {
            return;
        }
        // an instructor is known by id, or by name when the entry has no profile
        HashSet<String> seen = new HashSet<>();
        // Day order decides which entry stands for an instructor: the earliest day in the week
        // wins.
        for (int day = 1; day <= 7; day++) {
            ArrayList<Schedule> entries = courseSchedule.schedule.get(day);
            if (Empty.isEmptyList(entries)) {
                continue;
            }
            for (Schedule s : entries) {
                // An entry with instructorId "7" uses "7" as its key. An entry with an empty id
                // and the name "Anna" uses "Anna".
                String key = Empty.isEmpty(s.instructorId) ? s.instructorName : s.instructorId;
                // seen.add returns false for a key already present, so a Thursday entry for id "7"
                // after a Monday one is dropped. Entries with neither id nor name are skipped.
                if (!Empty.isEmpty(key) && seen.add(key)) {
                    items.add(s);
                }
            }
        }
    }

    public class TrainersViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<Schedule> {

        @BindView(R.id.avatar)
        ImageView avatar;

        @BindView(R.id.name)
        TextView name;

        @Keep
        public TrainersViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                // getItemAtSafe may yield null for a stale position. Entries kept only by name
                // have no id and open nothing.
                Schedule s = getItemAtSafe(getAdapterPosition());
                if (s != null && !Empty.isEmpty(s.instructorId)) {
                    BaseProfileActivityNew.startProfileById(v.getContext(), s.instructorId);
                }
            });
        }

        @Override
        public void bindData(Schedule s) {
            name.setText(s.instructorName);
            // The avatar url is requested at the 40 dp pixel size computed in the constructor.
            glideUtils.loadThumbnail(requestManager, s.getInstructorAvatar(avatarSize), avatar);
        }
    }
}
