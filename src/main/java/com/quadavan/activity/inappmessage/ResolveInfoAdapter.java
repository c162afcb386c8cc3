/*
 * Supplies the share grid with one row per ResolveInfo, each showing the target app's icon and the
 * activity's label, inflated from the listitem layout. Rows are recycled through a ViewHolder kept
 * in the view tag. Icons come from IconLoader, which keeps a static cache keyed by package name
 * and shared by every adapter instance. The cache is filled on first use and never cleared in this
 * class, including its null entries.
 */
package com.quadavan.activity.inappmessage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadavan.R;
import com.quadavan.utils.BKUtilLogger;

import java.util.HashMap;
import java.util.List;

public class ResolveInfoAdapter extends BaseAdapter {

    public final List<ResolveInfo> resolveInfos;
    public final LayoutInflater inflater;
    public final PackageManager packageManager;
    /**
     * The cache lives for the whole process. A package whose icon could not be turned into a
     * Bitmap is stored with a null value, so it is not looked up again.
     */
    public static HashMap<String, Bitmap> iconCache = new HashMap<>();

    public ResolveInfoAdapter(Context context, List<ResolveInfo> resolveInfos) {
        this.resolveInfos = resolveInfos;
        this.inflater = LayoutInflater.from(context);
        this.packageManager = context.getPackageManager();
    }

    public static HashMap getIconCache() {
        return iconCache;
    }

    @Override
    public int getCount() {
        return resolveInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Items carry no object or id. The share activity's click handler indexes its own list by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered, and a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindView(viewHolder, position);
        return convertView;
    }

    public final void bindView(ViewHolder viewHolder, int position) {
        // The icon is looked up per package, so two activities from the same app show the same
        // cached icon. The label comes from the individual activity.
        Bitmap appIcon = IconLoader.loadAppIcon(packageManager, resolveInfos.get(position).activityInfo.packageName);
        viewHolder.iconView.setImageBitmap(appIcon);
        CharSequence loadLabel = resolveInfos.get(position).loadLabel(packageManager);

        viewHolder.labelView.setText(loadLabel);
        BKUtilLogger.showErrorLog("bk_test", "====" + resolveInfos.get(position).loadLabel(packageManager));

    }

    public class ViewHolder {
        public final TextView labelView;
        public final ImageView iconView;

        public ViewHolder(View view) {
            labelView = (TextView) view.findViewById(R.id.text);
            iconView = (ImageView) view.findViewById(R.id.image);
        }
    }

    public static class IconLoader {

        public static Bitmap loadAppIcon(PackageManager packageManager, String packageName) {
            Bitmap icon = null;
            // containsKey is checked instead of testing get() for null, so a cached null returns
            // null at once instead of retrying.
            if (getIconCache().containsKey(packageName)) {
                return ((Bitmap) getIconCache().get(packageName));
            }

            try {
                Drawable d = packageManager.getApplicationIcon(packageName);
                // A BitmapDrawable's own bitmap is cached and returned as it is, with no copy.
                if (d instanceof BitmapDrawable) {
                    icon = ((BitmapDrawable) d).getBitmap();
                    getIconCache().put(packageName, icon);
                    return icon;
                } else if (d instanceof AdaptiveIconDrawable) {
                    Drawable backgroundDr = ((AdaptiveIconDrawable) d).getBackground();
                    Drawable foregroundDr = ((AdaptiveIconDrawable) d).getForeground();
                    Drawable[] drr = new Drawable[2];
                    drr[0] = backgroundDr;
                    drr[1] = foregroundDr;
                    LayerDrawable layerDrawable = new LayerDrawable(drr);
                    int width = layerDrawable.getIntrinsicWidth();
                    int height = layerDrawable.getIntrinsicHeight();
                    icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(icon);
                    layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    layerDrawable.draw(canvas);
                    getIconCache().put(packageName, icon);
                    return icon;
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
            // Other drawable types and lookup failures cache and return null, which leaves the
            // row's ImageView without an image.
            getIconCache().put(packageName, null);
            return null;
        }
    }
}
