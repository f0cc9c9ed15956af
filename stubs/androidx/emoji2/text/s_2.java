// Stand-in for emoji2's codepoint trie node (outside code).
package androidx.emoji2.text;

import android.util.SparseArray;

public class s_2 {
    public final SparseArray<s_2> children;
    public v_2 metadata;

    public s_2(int capacity) {
        children = new SparseArray<>(capacity);
    }

    // Adds the emoji under its codepoints from start to end inclusive.
    public void a(v_2 emoji, int start, int end) {
        int codepoint = emoji.codepointAt(start);
        s_2 child = children.get(codepoint);
        if (child == null) {
            child = new s_2(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.a(emoji, start + 1, end);
        } else {
            child.metadata = emoji;
        }
    }
}
