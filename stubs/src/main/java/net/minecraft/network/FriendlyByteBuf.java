// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            source.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = source.readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) return value;
        }
    }

    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 32767 * 3) throw new IllegalArgumentException("String too big");
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    /**
     * Reads with no length checks; the game's readUtf rejects a negative length, a length beyond
     * the readable bytes, or one over its maximum.
     */
    public String m_130277_() {
        int length = m_130242_();
        String text = source.toString(source.readerIndex(), length, StandardCharsets.UTF_8);
        source.skipBytes(length);
        return text;
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        source.writeLong(pos.asLong());
        return this;
    }

    public BlockPos m_130135_() { return BlockPos.of(source.readLong()); }

    public ByteBuf writeInt(int value) { return source.writeInt(value); }

    public int readInt() { return source.readInt(); }
}
