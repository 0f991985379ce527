/*
 * Host callback that receives a gallery item's social data and like-control state.
 */
package de.lorletec.ui.image;

import de.lorletec.core.model.Image;

public interface IGallerySocialStatus {

    void updateSocial(Image i, int position);

    void setLikeState(boolean bEnabled, boolean bFilled);
}
