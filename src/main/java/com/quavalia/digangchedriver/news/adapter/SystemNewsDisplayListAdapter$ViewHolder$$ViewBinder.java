/*
 * ButterKnife binder for a system-news row holder. bind fills four text-view fields from source,
 * using the same ids and field names as the order-news binder, and unbind resets them.
 */
package com.quavalia.digangchedriver.news.adapter;

import butterknife.ButterKnife;

public class SystemNewsDisplayListAdapter$ViewHolder$$ViewBinder<T extends SystemNewsDisplayListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T t, final Object source) {
        // Each lookup is required: a missing id or a wrong view type throws, and the message names
        // this field.
        t.itemTxtContent = finder.castView(finder.findRequiredView(source, 2131558813, "field 'itemTxtContent'"), 2131558813, "field 'itemTxtContent'");
        t.itemTxtTime = finder.castView(finder.findRequiredView(source, 2131558810, "field 'itemTxtTime'"), 2131558810, "field 'itemTxtTime'");
        t.itemTxtTitleName = finder.castView(finder.findRequiredView(source, 2131558812, "field 'itemTxtTitleName'"), 2131558812, "field 'itemTxtTitleName'");
        t.itemTxtTypeName = finder.castView(finder.findRequiredView(source, 2131558811, "field 'itemTxtTypeName'"), 2131558811, "field 'itemTxtTypeName'");
    }

    @Override
    public void unbind(final T t) {
        // This clears exactly the four fields that bind set, so after unbinding the holder no
        // longer points at the views.
        t.itemTxtContent = null;
        t.itemTxtTime = null;
        t.itemTxtTitleName = null;
        t.itemTxtTypeName = null;
    }
}
