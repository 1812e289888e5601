/*
 * Banner page holder for ConvenientBanner. createView inflates one page and keeps its ImageView,
 * and UpdateUI then loads the Advertise path into that view with rounded corners and a default
 * banner image. createView must run before UpdateUI, since iv is only set there.
 */
package com.xj.tool.trans.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.xj.tool.trans.R;
import com.xj.tool.trans.network.req.data.Advertise;

public class HomeBannerHolder implements Holder<Advertise> {
    /**
     * Null until createView runs.
     */
    private ImageView iv;

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so the root's layout params come from whatever container later
        // adds it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_banner_image, null);
        iv = itemView.findViewById(R.id.iv_);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, int position, Advertise data) {
        // Uses the 16-pixel rounded-corner overload, with the banner default as placeholder and
        // error image.
        GlideUtils.loadRoundedCornersImage(context, data.getPath(), R.mipmap.banner_default1, iv);
    }
}
