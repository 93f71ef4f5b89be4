// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Each message crosses as bytes: encoded, decoded by its registered decoder, then handled on the other side. */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    public Map<Class<?>, MessageBuilder<?>> getMessages() { return messages; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    public <M> void sendToServer(M message) {
        // Runs at once in this process, as if the local player's server side had sent it; no
        // connection or packet queue is involved.
        deliver(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().f_91074_.serverPlayer);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Only the local client receives, and only when the target is its player; other targets
        // are dropped silently.
        if (minecraft.f_91074_ != null && minecraft.f_91074_.serverPlayer == target.player()) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        MessageBuilder<M> registration = (MessageBuilder<M>) messages.get(message.getClass());
        if (registration == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        if (registration.direction != direction) throw new IllegalStateException("Message " + message.getClass() + " is not for " + direction);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // Encoding and decoding share one in-memory buffer on the caller's thread, where Forge
        // decodes on the receiving side's network thread.
        registration.encoder.accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        registration.consumer.accept(registration.decoder.apply(buf), () -> context);
    }

    public static class MessageBuilder<MSG> {
        private final SimpleChannel channel;
        private final Class<MSG> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<MSG, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, MSG> decoder;
        private BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<MSG> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) { this.decoder = decoder; return this; }

        public MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.consumer = (message, context) -> {
                context.get().enqueueWork(() -> handler.accept(message, context));
                context.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            if (channel.messages.values().stream().anyMatch(other -> other.id == id)) throw new IllegalStateException("Duplicate message id " + id);
            channel.messages.put(type, this);
        }
    }
}
