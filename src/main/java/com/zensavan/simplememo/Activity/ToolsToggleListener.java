/*
 * Toggles the editor's bottom tools panel, sliding it in or out and flipping the guide arrow to
 * point the way the next tap will move it.
 */
package com.zensavan.simplememo.Activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.zensavan.simplememo.R;

class ToolsToggleListener implements View.OnClickListener {

    final EditorActivity activity;

    ToolsToggleListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageButton guideImageButton = (ImageButton) activity.findViewById(R.id.guide_image_button);
        View toolsLayout = activity.findViewById(R.id.tools_layout);

        // isShown also requires every ancestor to be visible. Example: when the panel is shown,
        // the out animation plays, the panel becomes GONE so it frees its space, and the arrow
        // turns to point up.
        if (toolsLayout.isShown()) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bottom_layout_out);
            toolsLayout.setAnimation(animation);
            toolsLayout.setVisibility(View.GONE);
            guideImageButton.setImageResource(R.drawable.ic_arrow_up);
        } else {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bottom_layout_in);
            toolsLayout.setAnimation(animation);
            toolsLayout.setVisibility(View.VISIBLE);
            guideImageButton.setImageResource(R.drawable.ic_arrow_down);
        }
    }
}
