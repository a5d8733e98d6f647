/*
 * Paged message-list reply. json carries the paging counters and the current page's list of Msg
 * entries. Each entry has ids, read and type flags, sender, text, time and recipient.
 */
package com.cyvidor.wukongbike.bean;

import java.util.List;

public final class UserMessageResp {

    public String msg;
    /**
     * err is an int code, unlike the boolean success flag used by ApiBean replies.
     */
    public int err;
    public String tagid;
    public RequestInfo json;

    public static final class RequestInfo {
        public int beginQueryNumber;
        public int currentPage;
        public boolean hasNextPage;
        public boolean hasPreviousPage;
        public int nextPage;
        public int pageSize;
        public int previousPage;
        public int start;
        public int totalPages;
        public int totalRows;

        public List<Msg> list;
    }

    public static final class Msg {
        public int id;
        public int msg_isread;
        public int msg_type;
        public String msg_send_user;
        public String msg_text;
        public String msg_time;
        public String msg_to_user;
    }
}
