package com.talnotec.homeworkouts.common.adapter;

import holder.ItemHolder;

class PreviewAdapter$MyViewHolder extends ItemHolder {

    /**
     * Passes null to ItemHolder instead of an item view.
     */
    protected PreviewAdapter$MyViewHolder() {
        super(null);
    }


}
