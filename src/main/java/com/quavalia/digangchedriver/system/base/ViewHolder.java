/*
 * Caches the child views of one inflated list row so that repeated binding avoids findViewById.
 * The constructor inflates the layout and stores itself as the row's tag. When the adapter passes
 * a recycled row, getViewHolder reads that tag back and updates the position. The setters look
 * views up through getView, cast them to the needed type, and return this so calls can be chained.
 */
package com.quavalia.digangchedriver.system.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder{
    private final Context context;
    private final SparseArray<View> views;
    private final View convertView;
    private int position;

    public ViewHolder(Context context,ViewGroup parent,int layoutId,int position){
        this.position=position;
        this.context=context;
        views = new SparseArray<>();
        // With attachToRoot false, the parent only supplies layout params, and the AdapterView
        // adds the row itself.
        convertView=LayoutInflater.from(context).inflate(layoutId,parent,false);
        convertView.setTag(this);
    }

    public static ViewHolder getViewHolder(Context  context, View convertView, ViewGroup parent, int layoutId,int position){
        ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder(context,parent,layoutId,position);
        }
        else{
            // Assumes the recycled row was inflated here; any other tag makes this cast throw
            // ClassCastException.
            holder=(ViewHolder)convertView.getTag();
            holder.position=position;
        }
        return holder;
    }

    public Context getContext() {
        return context;
    }

    public View getConvertView(){
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The cast is unchecked, so asking for the wrong type fails with ClassCastException where the
     * caller assigns the result. An id with no match is cached as null and looked up again on each
     * call.
     */
    public <T extends View> T getView(int viewId){
        View view=views.get(viewId);
        if (view==null){
            view=convertView.findViewById(viewId);
            views.put(viewId,view);
        }
        return (T)view;
    }

    /**
     * format needs one conversion for the text. Example: format "%s km" with text "12" gives "12
     * km". Null or empty text clears the view instead.
     */
    public ViewHolder setMidText(int viewId, CharSequence text,String format) {
        TextView tv = getView(viewId);
        if (!TextUtils.isEmpty(text))
            tv.setText(String.format(format,text));
        else
            tv.setText("");
        return this;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        // TextUtils.isEmpty treats null and "" alike, so both leave the view blank.
        if (!TextUtils.isEmpty(text))
            tv.setText(text);
        else
            tv.setText("");
        return this;
    }

    public ViewHolder setTextColor(int viewId, int colorId){
        TextView textView=getView(viewId);
        // Takes a color resource id, not a color value; the resource is resolved through the
        // holder's context.
        textView.setTextColor(context.getResources().getColor(colorId));
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId){
        ImageView resView=getView(viewId);
        resView.setImageResource(resId);
        return this;
    }
    public ViewHolder setBackgroundResource(int viewId, int resId){
        // The view is cast to ImageView, so the id must belong to an ImageView or a subclass of
        // it.
        ImageView resView=getView(viewId);
        resView.setBackgroundResource(resId);
        return this;
    }
    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap){
        ImageView imageView=getView(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }
    public ViewHolder setImageDrawable(int viewId, Drawable drawable){
        ImageView imageView=getView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }
}
