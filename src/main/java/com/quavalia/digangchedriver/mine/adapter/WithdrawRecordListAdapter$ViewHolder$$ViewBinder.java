/*
 * ButterKnife binder for WithdrawRecordListAdapter.ViewHolder. bind finds the row's four TextViews
 * by id in source and casts them into the holder's fields. unbind sets those same four fields back
 * to null.
 */
package com.quavalia.digangchedriver.mine.adapter;

import butterknife.ButterKnife;

public class WithdrawRecordListAdapter$ViewHolder$$ViewBinder<T extends WithdrawRecordListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(final ButterKnife.Finder finder, final T t, final Object source) {
        // findRequiredView throws instead of returning null when the id is not found, and the
        // quoted field description is used in that error message.
        t.itemTxtTime = finder.castView(finder.findRequiredView(source, 2131558810, "field 'itemTxtTime'"), 2131558810, "field 'itemTxtTime'");
        t.itemTxtSum = finder.castView(finder.findRequiredView(source, 2131558836, "field 'itemTxtSum'"), 2131558836, "field 'itemTxtSum'");
        t.itemTxtOrderNum = finder.castView(finder.findRequiredView(source, 2131558837, "field 'itemTxtOrderNum'"), 2131558837, "field 'itemTxtOrderNum'");
        t.itemTxtType = finder.castView(finder.findRequiredView(source, 2131558838, "field 'itemTxtType'"), 2131558838, "field 'itemTxtType'");
    }

    @Override
    public void unbind(final T t) {
        t.itemTxtTime = null;
        t.itemTxtSum = null;
        t.itemTxtOrderNum = null;
        t.itemTxtType = null;
    }
}
