/*
 * Pairs replies with sent packets by sequence number: addSendPack registers a seq, offer stores a
 * value only for a registered seq and then unregisters it, and peek removes the stored value.
 */
package com.f.a.device;

import java.util.ArrayList;
import java.util.HashMap;

public class SendPackMap<T> extends HashMap<Integer, T> {
    private static final long serialVersionUID = 1L;

    /**
     * Seqs awaiting a reply, kept as strings; duplicates are skipped.
     */
    private ArrayList<String> mSendPackHeadSeq = new ArrayList<>();

    public void addSendPack(int seq) {
        String seqStr = String.valueOf(seq);
        if (!mSendPackHeadSeq.contains(seqStr)) {
            mSendPackHeadSeq.add(seqStr);
        }
    }

    public boolean offer(T value, int seq) {
        String seqStr = String.valueOf(seq);
        if(mSendPackHeadSeq.contains(seqStr)) {
            put(seq, value);
            mSendPackHeadSeq.remove(seqStr);
            return true;
        }
        return false;
    }

    /**
     * Removes as it reads, so a second call for the same seq returns null.
     */
    public synchronized T peek(int seq) {
        return remove(seq);
    }
}
