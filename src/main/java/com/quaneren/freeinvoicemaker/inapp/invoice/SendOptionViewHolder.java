package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import events.Events;
import ui.SendOption;

/**
 * One send option: its icon and title in the row's TextView. A tap posts a SendOptionSelection.
 */
public class SendOptionViewHolder extends RecyclerView.ViewHolder {

    public SendOptionViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(final SendOption sendOption) {
        TextView text = (TextView) itemView;
        text.setText(sendOption.title);
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(sendOption.icon, 0, 0, 0);
        itemView.setOnClickListener(view -> Events.bus.post(new SendOptionSelection(sendOption)));
    }
}
