// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void m_128405_(String key, int value) { tags.put(key, value); } // putInt
    public void m_128365_(String key, CompoundTag value) { tags.put(key, value); } // put
    public int m_128451_(String key) { return tags.get(key) instanceof Integer value ? value : 0; } // getInt
    /**
     * An int entry gives 0.0; Minecraft converts any numeric tag.
     */
    public double m_128459_(String key) { return tags.get(key) instanceof Double value ? value : 0.0; } // getDouble
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag value ? value : new CompoundTag(); } // getCompound

    /** write: each entry as type id (3 int, 10 compound), name and payload, then an end byte */
    public void m_6434_(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> entry : tags.entrySet()) {
            out.writeByte(entry.getValue() instanceof Integer ? 3 : 10);
            out.writeUTF(entry.getKey());
            if (entry.getValue() instanceof Integer value) out.writeInt(value);
            else ((CompoundTag) entry.getValue()).m_6434_(out);
        }
        out.writeByte(0);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (byte type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            // Every type id but 3 reads as a compound; Minecraft decodes each type.
            tag.tags.put(key, type == 3 ? (Object) in.readInt() : read(in));
        }
        return tag;
    }
}
