/*
 * TypeToken subclass that fixes ArrayList<NotifyMessage> at compile time, so Gson can read the
 * full generic type at run time when turning JSON into a message list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.torlanix.data.model.NotifyMessage;

import java.util.ArrayList;

/**
 * @brief 為了知道Item的Class，確保JSON轉成Model時知道要填入的類型
 */
final class NotifyMessageListType extends TypeToken<ArrayList<NotifyMessage>> {

    /**
     * @Owner Obtained via constructor
     */
    private NotifyMessageOperation owner;

    NotifyMessageListType(NotifyMessageOperation owner) {
        this.owner = owner;
    }
}
