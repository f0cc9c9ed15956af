// Stand-in for emoji2's flatbuffer metadata list table (outside code).
package metadata;

import androidx.emoji2.text.flatbuffer.MetadataItem;

import java.nio.ByteBuffer;

public class MetadataList extends MetadataItem {
    public MetadataList(ByteBuffer buffer, int position) {
        super(buffer, position);
    }
}
