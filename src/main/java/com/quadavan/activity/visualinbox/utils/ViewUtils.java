/*
 * Static helpers that style Android views from resource names and JSON. getDrawableId looks up a
 * drawable by name in the app's own package, and setDrawableResource and applyImageFromJson both
 * use it, treating 0 as not found. applyTextStyle sets the colour, text, asset typeface and
 * background colour from one JSON object. Each failure is caught, so a bad value leaves the view
 * partly styled instead of throwing.
 */
package com.quadavan.activity.visualinbox.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

public class ViewUtils
{
    /**
     * Returns 0 when the name matches no drawable or the lookup throws; valid resource ids are
     * non-zero.
     */
    public static int getDrawableId(Context context,String resName){
        try {
            return context.getResources().getIdentifier(resName, "drawable",context.getPackageName());
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return 0;
    }
    public static  void setDrawableResource(Context context, String resName, View view){
        if(!TextUtils.isEmpty(resName)) {
            int drawableId= getDrawableId(context,resName);
            if(drawableId>0) {
                // ImageButton is checked before ImageView because it extends ImageView. Image
                // views get the drawable as their image source, a LinearLayout gets it as its
                // background, and any other view type is left unchanged.
                if (view instanceof ImageButton) {
                    ((ImageButton) view).setImageResource(drawableId);
                } else if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(drawableId);
                }else if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setBackgroundResource(drawableId);
                }
            }
        }
    }

    public static void applyImageFromJson(ImageView viewToText, JSONObject json,Context context){
        // json must be non-null. The drawable is set as the view's background, not as its image
        // source.
        int drawableId = ViewUtils.getDrawableId(context,json.optString("image"));
        if(drawableId!=0) {
            viewToText.setBackgroundResource(drawableId);
        }
    }
    /**
     * A bad "color" skips only the text colour, and an absent "font" only the typeface. The outer
     * catch is left guarding the background colour, the last step.
     */
    public static void applyTextStyle(TextView viewToText, JSONObject JsontText, Context context){
        try{
            try {
                // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000"; anything else
                // throws, and only this colour step is skipped.
                viewToText.setTextColor(Color.parseColor(JsontText.optString("color")));
            }catch (Exception ex){}
            try {
                viewToText.setText(JsontText.optString("text"));
            }catch (Exception ex){}
            JSONObject fontJson = JsontText.optJSONObject("font");
            if(fontJson!=null) {
                try {
                    // "style" is an asset path; a missing or unreadable asset throws, the inner
                    // catch swallows it, and the view keeps its current typeface.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontJson.optString("style"));
                    if (typeface != null) {
                        viewToText.setTypeface(typeface);
                    }
                }catch (Exception ex){}
            }

            viewToText.setBackgroundColor(Color.parseColor(JsontText.optString("bgColor")));
        }catch (Exception ex){

        }

    }
}
