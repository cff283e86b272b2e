package com.welvino.smarthome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer envelope: code (0 or 200 is success), msg, and the payload as data or,
 * for lists, as list with its paging.
 */
public class ResponseData<T> {

    private int code;
    private String msg;
    private T data;
    private List<T> list;
    private PageData page;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public List<T> getList() {
        return list;
    }

    public PageData getPage() {
        return page;
    }

    public static class PageData implements Serializable {

        private int curPage;
        private int totalPages;

        public int getCurPage() {
            return curPage;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
