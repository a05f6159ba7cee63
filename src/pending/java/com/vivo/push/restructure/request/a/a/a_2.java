/*
 * Flattens values into one JSON array and reads them back in the same order. Writers append with
 * put, while readers take the entry at cursor a and advance it, stopping at limit b. A list is
 * stored as its count followed by one entry per item, or else as a single null. Values must be
 * read back with the same sequence of methods used to write them, because entries carry no names.
 */
package com.vivo.push.restructure.request.a.a;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/* Reads and writes values in order through a JSONArray, tracking a read position. */
public final class a_2 {

    private JSONArray c;

    /**
     * Set only by the parsing constructor. Entries added later do not raise it, so they cannot be
     * read through this instance.
     */
    private int b;

    private int a = 0;

    public a_2(String str) throws JSONException {
        this.c = new JSONArray(str);
        this.a = 0;
        this.b = this.c.length();
    }

    /**
     * b keeps its default of 0, so the read methods c(), a() and b() return null or 0 on an
     * instance built this way.
     */
    public a_2() {
        this.c = new JSONArray();
    }

    /**
     * Writes the list size, then each item's item.a() result. A null list writes one null entry
     * instead, so a two-item list adds three entries and a null list adds one.
     */
    public final <T extends c> void a(List<T> list) {
        if (list != null) {
            this.c.put(list.size());
            for (T item : list) {
                this.c.put(item.a());
            }
            return;
        }
        this.c.put((Object) null);
    }

    public final void a(String str) {
        this.c.put(str);
    }

    public final void a(int i) {
        this.c.put(i);
    }

    public final void a(long j) {
        this.c.put(j);
    }

    /**
     * A null entry, or a cursor already at the end, uses up one position and leaves list
     * unchanged. Otherwise the method reads the count and passes each following string to
     * creator.a. If the array runs out early, null items are added: [2, "s1"] adds the item built
     * from "s1" and then null.
     */
    public final <T extends c> void a(c.a_2<T> creator, List<T> list) throws JSONException {
        int index = this.a;
        if (index >= this.b || this.c.isNull(index)) {
            this.a++;
            return;
        }
        int count = this.c.getInt(this.a);
        this.a++;
        for (int i = 0; i < count; i++) {
            T item = null;
            if (this.a < this.b) {
                JSONArray array = this.c;
                int position = this.a;
                this.a = position + 1;
                item = creator.a(array.getString(position));
            }
            list.add(item);
        }
    }

    /**
     * Returns the whole array as JSON text. The empty string is returned only when c is null.
     */
    public final String d() {
        JSONArray array = this.c;
        return array != null ? array.toString() : "";
    }

    /**
     * At or past b, returns null without moving the cursor. Otherwise it reads the entry at a as a
     * string and advances a by one.
     */
    public final String c() throws JSONException {
        if (this.a >= this.b) {
            return null;
        }
        JSONArray array = this.c;
        int position = this.a;
        this.a = position + 1;
        return array.getString(position);
    }

    /**
     * Same cursor rule as c(), with 0 as the value past the end.
     */
    public final int a() throws JSONException {
        if (this.a >= this.b) {
            return 0;
        }
        JSONArray array = this.c;
        int position = this.a;
        this.a = position + 1;
        return array.getInt(position);
    }

    /**
     * Same cursor rule again: 0 past the end, otherwise the entry at a read as a long.
     */
    public final long b() throws JSONException {
        if (this.a >= this.b) {
            return 0;
        }
        JSONArray array = this.c;
        int position = this.a;
        this.a = position + 1;
        return array.getLong(position);
    }
}
