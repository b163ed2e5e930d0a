// Stands in for Minecraft's RegistryByteBuf: packet bytes on a Netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_9129 {
    private final ByteBuf buf;

    public class_9129(ByteBuf buf) {
        this.buf = buf;
    }

    public int readInt() {
        return buf.readInt();
    }

    public class_9129 method_53002(int value) {
        buf.writeInt(value);
        return this;
    }

    public class_2960 method_10810() {
        // Reads a four-byte int length here, where Minecraft uses a VarInt prefix.
        return class_2960.method_60654(buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());
    }

    public class_9129 method_10812(class_2960 id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length).writeBytes(bytes);
        return this;
    }
}
