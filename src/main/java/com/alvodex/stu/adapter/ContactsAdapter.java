/*
 * Displays chat contacts grouped under sort letters, with alphabet jumping through SectionIndexer
 * and text filtering. contacts is the list handed to ArrayAdapter, so it holds the rows that are
 * drawn. filteredContacts is a separate full snapshot that notifyDataSetChanged refreshes from
 * contacts. ContactFilter searches that snapshot, and publishResults refills contacts with the
 * matches while the filtering flag stops the redraw from overwriting the snapshot. getSections
 * must run before the two section lookups, because it builds the maps they read.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.adapter.ContactsClickListener;
import app.config.NotificationCache;
import app.student.core.contact.ContactHelper;
import app.model.EMChatUser;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends ArrayAdapter<EMChatUser> implements SectionIndexer {
    /**
     * True only while publishResults redraws the filtered rows; it stops notifyDataSetChanged from
     * copying the reduced contacts list into filteredContacts.
     */
    public boolean filtering;
    public ContactFilter filter;
    public List<EMChatUser> contacts = null;
    /**
     * Full contact list used as the search source. For example, with 10 contacts and a query that
     * matches 3, contacts shrinks to 3 while this list keeps all 10, so a later, broader query can
     * still find the rest.
     */
    public List<EMChatUser> filteredContacts = null;
    public SparseIntArray positionToSection;
    public SparseIntArray sectionToPosition;
    public List<String> sectionLetters;
    public LayoutInflater inflater;
    public Context context;
    public boolean hideCatalog = false;

    public ContactsAdapter(Context context, int resource, List<EMChatUser> objects) {
        super(context, resource, objects);
        this.context = context;
        // This is the same list handed to ArrayAdapter, so clearing and refilling it in
        // publishResults changes the rows shown.
        this.contacts = objects;
        filteredContacts = new ArrayList<>();
        filteredContacts.addAll(contacts);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Filter getFilter() {
        // The filter is created lazily once and then reused, so every query goes through the same
        // ContactFilter instance.
        if (filter == null)
            filter = new ContactFilter(contacts);
        return filter;
    }

    @Override
    public int getPositionForSection(int section) {
        // Reads the map that getSections built; a section it never stored returns 0, the top of
        // the list.
        return sectionToPosition.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return positionToSection.get(position);
    }

    @Override
    public Object[] getSections() {
        // Both maps are rebuilt from scratch on each call. Section 0 is the search header at
        // position 0, and each change of sort letter from one row to the next opens a new section.
        // For example, header H and rows with letters A, A, B give sections H, A, B,
        // section-to-position {0:0, 1:0, 2:2} and position-to-section {0:1, 1:1, 2:2}. The loop
        // overwrites row 0's initial entry.
        sectionToPosition = new SparseIntArray();
        positionToSection = new SparseIntArray();
        int count = getCount();
        sectionLetters = new ArrayList<>();
        sectionLetters.add(getContext().getString(R.string.search_header));
        sectionToPosition.put(0, 0);
        positionToSection.put(0, 0);
        for (int i = 0; i < count; i++) {
            String letter = getItem(i).getSort_letters();

            int section = sectionLetters.size() - 1;
            if (sectionLetters.get(section) != null && !sectionLetters.get(section).equals(letter)) {
                //当前字母和之前不相同,创建下一个section
                sectionLetters.add(letter);
                section++;
                sectionToPosition.put(section, i);
            }
            positionToSection.put(i, section);
        }
        return sectionLetters.toArray(new String[sectionLetters.size()]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMChatUser contact = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chat_contact, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String catalog = contact.getSort_letters();
        //获取排序对应的首字母
        if (hideCatalog) {
            holder.catalog.setVisibility(View.GONE);
        } else {
            // A header shows only at the first row of a group. Row 0 always qualifies, and a later
            // row qualifies only when its letter is non-null and differs from the previous row's.
            // For example, letters A, A, B show headers on rows 0 and 2.
            if (position != 0 && (catalog == null || catalog.equals(getItem(position - 1).getSort_letters()))) {
                //当前item的header和上一个item的header相同, 则header隐藏
                holder.catalog.setVisibility(View.GONE);
            } else {
                // Even at the start of a group, an empty letter or one equal to the search header
                // text shows no header.
                if (TextUtils.isEmpty(catalog) || StringUtils.equals(catalog, context.getResources().getString(R.string.search_header))) {
                    holder.catalog.setVisibility(View.GONE);
                } else {
                    holder.catalog.setVisibility(View.VISIBLE);
                    holder.catalog.setText(catalog);
                }
            }
        }
        holder.catalog.setOnClickListener(new ContactsClickListener(this));
        holder.tvItemChatContantName.setText(ContactHelper.getDisplayName(contact));
        // The badge is reset to invisible first, because a recycled row may still show a count
        // from a NewApplication row.
        holder.tvItemChatContantNew.setVisibility(View.INVISIBLE);
        // CustomerService rows never show a header, whatever the letter logic above decided.
        if (StringUtils.equals(contact.getType(), "CustomerService"))
            holder.catalog.setVisibility(View.GONE);
        else if (StringUtils.equals(contact.getType(), "NewApplication")) {
            // The badge count is the number of cached relationship applications, and it is shown
            // only when above zero.
            int count = NotificationCache.getInstance().loadRelationshipApplies().size();
            if (count > 0) {
                holder.tvItemChatContantNew.setVisibility(View.VISIBLE);
                holder.tvItemChatContantNew.setText(String.valueOf(count));
            } else {
                holder.tvItemChatContantNew.setVisibility(View.INVISIBLE);
            }
        }
        ContactHelper.loadIcon(contact, holder.ivItemChatContantIcon);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        // The snapshot refresh runs after the base redraw. filteredContacts is locked because
        // performFiltering copies it from the filtering thread.
        if (!filtering) {
            synchronized (filteredContacts) {
                filteredContacts.clear();
                filteredContacts.addAll(contacts);
            }
        }
    }

    @Override
    public EMChatUser getItem(int position) {
        return super.getItem(position);
    }

    static class ViewHolder {
        @BindView(R.id.iv_item_chat_contant_icon)
        public SimpleDraweeView ivItemChatContantIcon;
        @BindView(R.id.catalog)
        public TextView catalog;
        @BindView(R.id.tv_item_chat_contant_name)
        public TextView tvItemChatContantName;
        @BindView(R.id.tv_item_chat_contant_new)
        public TextView tvItemChatContantNew;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Matches contacts against typed text. Both methods are synchronized on the filter, so a
     * filtering pass and a publish never run at the same time.
     */
    private class ContactFilter extends Filter {
        public List<EMChatUser> contacts = null;

        public ContactFilter(List<EMChatUser> contacts) {
            this.contacts = contacts;
        }

        @Override
        public synchronized FilterResults performFiltering(CharSequence prefix) {
            FilterResults result = new FilterResults();

            if (this.contacts == null) {
                this.contacts = new ArrayList<>();
            }

            // A copy taken under the lock, as the UI thread refills filteredContacts on a refresh.
            List<EMChatUser> all;
            synchronized (filteredContacts) {
                all = new ArrayList<>(filteredContacts);
            }
            // A null or empty query returns the whole snapshot, which restores the full list.
            if (prefix == null || prefix.length() == 0) {
                result.values = all;
                result.count = all.size();
            } else {
                // The query is lower-cased, and a contact is kept if its remark name, user name or
                // pinyin contains it, checked in that order. The else-if chain adds a contact at
                // most once, even when several fields match.
                String prefixString = prefix.toString().toLowerCase();

                int count = all.size();
                ArrayList<EMChatUser> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    EMChatUser contact = all.get(i);

                    String groupName = ContactHelper.getRemarkName(contact);
                    String userName = ContactHelper.getUserName(contact);
                    String pinyin = ContactHelper.getPinyin(contact);

                    if (StringUtils.isNotEmpty(groupName) && groupName.contains(prefixString)) {
                        newValues.add(contact);
                    } else if (StringUtils.isNotEmpty(userName) && userName.contains(prefixString)) {
                        newValues.add(contact);
                    } else if (StringUtils.isNotEmpty(pinyin) && pinyin.contains(prefixString)) {
                        newValues.add(contact);
                    }
                }
                result.values = newValues;
                result.count = newValues.size();
            }
            return result;
        }

        @Override
        public synchronized void publishResults(CharSequence constraint, FilterResults results) {
            ContactsAdapter.this.contacts.clear();
            // When there are matches, the rows are replaced and redrawn under the filtering flag
            // so the snapshot stays intact. When there are none, contacts stays empty and the view
            // is invalidated.
            if (results != null && results.count > 0) {
                ContactsAdapter.this.contacts.addAll((List<EMChatUser>) results.values);
                filtering = true;
                notifyDataSetChanged();
                filtering = false;
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    public boolean isHideCatalog() {
        return hideCatalog;
    }

    /**
     * The new value takes effect at the next getView call, because this setter does not trigger a
     * redraw.
     */
    public void setHideCatalog(boolean hideCatalog) {
        this.hideCatalog = hideCatalog;
    }
}
