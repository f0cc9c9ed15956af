// Stand-in for emoji2's per-emoji metadata view (outside code).
package androidx.emoji2.text;

import app.compat.TaggedHolder;

import androidx.emoji2.text.flatbuffer.MetadataItem;

import metadata.MetadataList;

public class v_2 {
    public final TaggedHolder repo;
    public final int index;

    public v_2(TaggedHolder repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    // Entry index of the list vector (field 1 of the list table).
    public MetadataItem c() {
        MetadataList list = (MetadataList) repo.primary;
        int element = list.vectorStart(6) + 4 + index * 4;
        return new MetadataItem(list.buffer, element + list.buffer.getInt(element));
    }

    // Length of the codepoints vector (field 6 of the item table).
    public int b() {
        MetadataItem item = c();
        int vector = item.vectorStart(16);
        return vector == 0 ? 0 : item.buffer.getInt(vector);
    }

    public int codepointAt(int i) {
        MetadataItem item = c();
        return item.buffer.getInt(item.vectorStart(16) + 4 + i * 4);
    }
}
