/*
 * Loads the phone's contacts that have numbers off the main thread and hands them to a callback as
 * ContactBean objects. getContactList starts an AsyncQueryHandler query on the phone data table,
 * sorted by sort key. onQueryComplete then walks the cursor, skips rows without a number, drops
 * duplicate numbers and passes the list to the caller. A single shared instance comes from
 * getInstance.
 */
package com.draletix.tech.app.activity.home.device.contact;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import basecamera.module.utils.StringUtils;

import com.chezi008.libcontacts.bean.ContactBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torroTo.BaseCommon.util.log.LogUtil;

public class ContactsInfoHelper {

    /**
     * volatile together with the double check in getInstance lets threads see a fully built
     * instance, and takes the lock only until that instance exists.
     */
    private static volatile ContactsInfoHelper contactsInfoHelper;

    public static ContactsInfoHelper getInstance() {
        if (contactsInfoHelper == null) {
            synchronized (ContactsInfoHelper.class) {
                if (contactsInfoHelper == null) {
                    contactsInfoHelper = new ContactsInfoHelper();
                }
            }
        }
        return contactsInfoHelper;
    }

    public void getContactList(Context context, ContactDataSourceCallback callback) {
        // Each call gets a new handler with its own callback, so overlapping loads share no state;
        // reading this table needs the READ_CONTACTS permission.
        ContactAsyncQueryHandler contactHandler = new ContactAsyncQueryHandler(context.getContentResolver(), callback);
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Column order matters, because ContactsQuery reads by these positions; any change here
        // must move those indexes too.
        String projection[] = new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.STARRED,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY};
        String sortOrder = "sort_key COLLATE LOCALIZED asc";
        contactHandler.startQuery(0, null, uri, projection, null, null, sortOrder);
    }


    private static class ContactAsyncQueryHandler extends AsyncQueryHandler {

        private ContactDataSourceCallback mCallback;

        public ContactAsyncQueryHandler(ContentResolver cr, ContactDataSourceCallback callback) {
            super(cr);
            this.mCallback = callback;
        }

        /**
         * AsyncQueryHandler runs the query on a worker thread and delivers this result on the
         * thread that created the handler, so the callback runs there.
         */
        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            List<ContactBean> contactsInfoList = new ArrayList<ContactBean>();

            LogUtil.e("查询通讯录");
            if (cursor != null && cursor.getCount() > 0) {
                Map<String, ContactBean> map = new HashMap<String, ContactBean>();
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    String id = cursor.getInt(ContactsQuery.ID) + "";
                    String name = cursor.getString(ContactsQuery.DISPLAY_NAME);
                    String number = cursor.getString(ContactsQuery.NUMBER);
                    // Rows without a number are skipped, and a contact without a name is shown by
                    // its number.
                    if (TextUtils.isEmpty(number)) {
                        continue;
                    }

                    // Removing inner spaces makes "12 34" and "1234" the same key, so only the
                    // first row with that number in sort-key order is kept.
                    number = StringUtils.trim(number).replace(" ", "");
                    if (TextUtils.isEmpty(name)) {
                        name = number;
                    }

                    int isStarred = cursor.getInt(ContactsQuery.STARRED);
                    String uri = cursor.getString(ContactsQuery.PHOTO_THUMBNAIL_URI);

                    // id comes from CONTACT_ID in column 0, so two numbers of the same contact
                    // share an id.
                    if (!map.containsKey(number) && name != null && number != null) {
                        ContactBean bean = new ContactBean();
                        bean.setId(id);
                        bean.setName(name);
                        bean.setPhone(number);
                        contactsInfoList.add(bean);
                        map.put(number, bean);
                    }
                }
            }
            // The cursor is closed before the callback runs, and the callback gets an empty list
            // when nothing matched.
            if (cursor != null) {
                cursor.close();
            }
            mCallback.onLoaded(contactsInfoList);
        }
    }

    // Column indexes in the query projection
    interface ContactsQuery {
        final static int ID = 0;
        final static int DISPLAY_NAME = 2;
        final static int NUMBER = 3;
        final static int STARRED = 4;
        final static int PHOTO_THUMBNAIL_URI = 5;
    }

    public interface ContactDataSourceCallback {
        void onLoaded(List<ContactBean> contactsInfoList);

        void onDataNotAvailable();
    }


}
