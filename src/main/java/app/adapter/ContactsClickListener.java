/*
 * Click listener bound to a ContactsAdapter; its onClick body is empty, so a click it receives
 * changes no state.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.ContactsAdapter;

public class ContactsClickListener implements View.OnClickListener {

    public final ContactsAdapter adapter;

    public ContactsClickListener(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }

}
