package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

/**
 * A date picker opened on the given calendar's day; the picked day goes to the target fragment.
 */
public class DatePickerFragment extends AppCompatDialogFragment {

    public interface DatePickedListener {
        void onDatePicked(int year, int month, int dayOfMonth);
    }

    /**
     * The target fragment must implement DatePickedListener.
     */
    public static DatePickerFragment newInstance(Fragment targetFragment, Calendar calendar) {
        Bundle args = new Bundle();
        args.putSerializable("calendar", calendar);
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(args);
        fragment.setTargetFragment(targetFragment, 0);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = (Calendar) getArguments().getSerializable("calendar");
        // month is 0-based both here and in onDatePicked.
        return new DatePickerDialog(getActivity(),
                (view, year, month, dayOfMonth) ->
                        ((DatePickedListener) getTargetFragment()).onDatePicked(year, month, dayOfMonth),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }
}
