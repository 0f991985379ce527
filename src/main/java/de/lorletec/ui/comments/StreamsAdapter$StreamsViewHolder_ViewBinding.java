/*
 * Binds a stream row's views to its StreamsViewHolder and routes their clicks to the holder's
 * handlers. The constructor looks each view up by id in the row, assigns it to the holder, and
 * keeps every clickable view in a field of its own so that unbind can detach its listener later.
 * The parent binding handles the base holder's views: it runs first in the constructor and last in
 * unbind. Most lookups tolerate a missing id, leaving a null field and no listener, so one binding
 * serves row layouts that carry only some of these views.
 */
package de.lorletec.ui.comments;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;

import de.sportcenter.R;

public class StreamsAdapter$StreamsViewHolder_ViewBinding extends StreamsAdapter$BasicViewHolder_ViewBinding {
   /**
    * The holder being bound. It is non-null from construction until unbind, where it also guards
    * against a second unbind.
    */
   private StreamsAdapter.StreamsViewHolder viewHolder;
   /**
    * Each clickable view is kept only so unbind can remove its listener. The field stays null when
    * the row layout has no view with that id.
    */
   private View videoView;
   private View soundView;
   private View fullscreenView;
   private View dropdownView;
   private View ingredientsView;
   private View nutritionView;
   private View preparationView;
   private View likeView;
   private View commentView;
   private View imageView;

   public StreamsAdapter$StreamsViewHolder_ViewBinding(final StreamsAdapter.StreamsViewHolder target, View source) {
      // The parent binding runs first, so the base holder's fields are set before any of the views
      // below are looked up.
      super(target, source);
      this.viewHolder = target;
      // The view is looked up once and reused for both the holder field and the listener, so both
      // always refer to the same view.
      View found = source.findViewById(R.id.video);
      // A missing video view is not an error here, because the listener below is attached only
      // when the lookup found something.
      target.video = Utils.castView(found, R.id.video, "field 'video'", SurfaceView.class);
      if(found != null) {
         this.videoView = found;
         // Butter Knife's debouncing listener drops a click that follows too closely on the
         // previous one, so a quick double tap runs onVideoClick once.
         found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onVideoClick(v);
            }
         });
      }

      found = source.findViewById(R.id.sound);
      target.sound = Utils.castView(found, R.id.sound, "field 'sound'", ImageView.class);
      if(found != null) {
         this.soundView = found;
         found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onSoundClick(v);
            }
         });
      }

      found = source.findViewById(R.id.fullscreen);
      target.fullscreen = Utils.castView(found, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
      if(found != null) {
         this.fullscreenView = found;
         found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onFullscreenClick(v);
            }
         });
      }

      // These views are display-only. findOptionalViewAsType leaves the field null when the layout
      // lacks the id, and none of them gets a listener.
      target.imagePlay = Utils.findOptionalViewAsType(source, R.id.image_play, "field 'imagePlay'", ImageView.class);
      target.category = Utils.findOptionalViewAsType(source, R.id.category, "field 'category'", TextView.class);
      target.tags_list = Utils.findOptionalViewAsType(source, R.id.tags_list, "field 'tags_list'", ChipGroup.class);
      target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
      found = source.findViewById(R.id.dropdown);
      // The dropdown field is a plain View, so the found view is assigned without a cast, unlike
      // the fields above.
      target.dropdown = found;
      if(found != null) {
         this.dropdownView = found;
         found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onDropdownClick(v);
            }
         });
      }

      target.nutrition_frame = Utils.findOptionalViewAsType(source, R.id.nutrition_frame, "field 'nutrition_frame'", ViewGroup.class);
      // This is taken as a plain View with no cast and no listener, and is null when the layout
      // lacks it.
      target.nutrition_frame_shadow_bottom = source.findViewById(R.id.nutrition_frame_shadow_bottom);
      found = source.findViewById(R.id.ingredients);
      target.ingredients = Utils.castView(found, R.id.ingredients, "field 'ingredients'", TextView.class);
      if(found != null) {
         this.ingredientsView = found;
         found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               // The ingredients, nutrition and preparation handlers take no argument, so the
               // clicked view is not passed on to them.
               target.onIngredientsClick();
            }
         });
      }

      found = source.findViewById(R.id.nutrition);
      target.nutrition = Utils.castView(found, R.id.nutrition, "field 'nutrition'", TextView.class);
      if(found != null) {
         this.nutritionView = found;
         found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onNutritionClick();
            }
         });
      }

      found = source.findViewById(R.id.preparation);
      target.preparation = Utils.castView(found, R.id.preparation, "field 'preparation'", TextView.class);
      if(found != null) {
         this.preparationView = found;
         found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onPreparationClick();
            }
         });
      }

      // The view is looked up by the comments id but stored as commentsRoot. It is optional and
      // gets no listener.
      target.commentsRoot = Utils.findOptionalViewAsType(source, R.id.comments, "field 'commentsRoot'", ViewGroup.class);
      target.wo_level = Utils.findOptionalViewAsType(source, R.id.wo_level, "field 'wo_level'", TextView.class);
      target.wo_type_title = Utils.findOptionalViewAsType(source, R.id.wo_type_title, "field 'wo_type_title'", TextView.class);
      target.duration_title = Utils.findOptionalViewAsType(source, R.id.duration_title, "field 'duration_title'", TextView.class);
      target.duration = Utils.findOptionalViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
      target.switch_exercise_workout = Utils.findOptionalViewAsType(source, R.id.switch_exercise_workout, "field 'switch_exercise_workout'", RadioGroup.class);
      target.muscle = Utils.findOptionalViewAsType(source, R.id.muscle, "field 'muscle'", TextView.class);
      target.wo_type = Utils.findOptionalViewAsType(source, R.id.wo_type, "field 'wo_type'", TextView.class);
      target.import_frame = Utils.findOptionalViewAsType(source, R.id.import_frame, "field 'import_frame'", ViewGroup.class);
      // Like, comment and image get click listeners but no holder field, so the holder sees these
      // views only as the v argument of its handlers.
      found = source.findViewById(R.id.like);
      if(found != null) {
         this.likeView = found;
         found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onLikeClick(v);
            }
         });
      }

      found = source.findViewById(R.id.comment);
      if(found != null) {
         this.commentView = found;
         found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onCommentClick(v);
            }
         });
      }

      found = source.findViewById(R.id.image);
      if(found != null) {
         this.imageView = found;
         found.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onImageClick(v);
            }
         });
      }

   }

   @Override
   public void unbind() {
      // Reading and then clearing viewHolder makes unbind one-shot: a second call finds null and
      // throws IllegalStateException.
      StreamsAdapter.StreamsViewHolder holder = this.viewHolder;
      if(holder == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.viewHolder = null;
         // Every holder field the constructor set is nulled here, including fields for views that
         // were never found, before any listener is removed.
         holder.video = null;
         holder.sound = null;
         holder.fullscreen = null;
         holder.imagePlay = null;
         holder.category = null;
         holder.tags_list = null;
         holder.title = null;
         holder.dropdown = null;
         holder.nutrition_frame = null;
         holder.nutrition_frame_shadow_bottom = null;
         holder.ingredients = null;
         holder.nutrition = null;
         holder.preparation = null;
         holder.commentsRoot = null;
         holder.wo_level = null;
         holder.wo_type_title = null;
         holder.duration_title = null;
         holder.duration = null;
         holder.switch_exercise_workout = null;
         holder.muscle = null;
         holder.wo_type = null;
         holder.import_frame = null;
         // A listener is removed only if its view was found in the constructor. The reference is
         // then dropped, so this binding no longer holds the row view.
         if(this.videoView != null) {
            this.videoView.setOnClickListener(null);
            this.videoView = null;
         }

         if(this.soundView != null) {
            this.soundView.setOnClickListener(null);
            this.soundView = null;
         }

         if(this.fullscreenView != null) {
            this.fullscreenView.setOnClickListener(null);
            this.fullscreenView = null;
         }

         if(this.dropdownView != null) {
            this.dropdownView.setOnClickListener(null);
            this.dropdownView = null;
         }

         if(this.ingredientsView != null) {
            this.ingredientsView.setOnClickListener(null);
            this.ingredientsView = null;
         }

         if(this.nutritionView != null) {
            this.nutritionView.setOnClickListener(null);
            this.nutritionView = null;
         }

         if(this.preparationView != null) {
            this.preparationView.setOnClickListener(null);
            this.preparationView = null;
         }

         if(this.likeView != null) {
            this.likeView.setOnClickListener(null);
            this.likeView = null;
         }

         if(this.commentView != null) {
            this.commentView.setOnClickListener(null);
            this.commentView = null;
         }

         if(this.imageView != null) {
            this.imageView.setOnClickListener(null);
            this.imageView = null;
         }

         // The parent clears the base holder fields last, the reverse of the constructor, where it
         // ran first.
         super.unbind();
      }
   }
}
