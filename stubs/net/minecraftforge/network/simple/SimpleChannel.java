// Stand-in for Forge.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Numbered messages; one sent is encoded to bytes, then decoded and handled as the receiving side does. */
public class SimpleChannel {
    private final Map<Integer, MessageBuilder<?>> messages = new HashMap<>();

    /**
     * The direction is ignored here, while Forge uses it to check on which side a message may be
     * received.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type, id);
    }

    public int messageCount() { return messages.size(); }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        MessageBuilder<M> sender = (MessageBuilder<M>) messages.values().stream()
                .filter(builder -> builder.type == message.getClass()).findFirst().orElseThrow();
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130130_(sender.id);
        sender.encoder.accept(message, buffer);
        receive(messages.get(buffer.m_130242_()), buffer);
    }

    private static <M> void receive(MessageBuilder<M> receiver, FriendlyByteBuf buffer) {
        NetworkEvent.Context context = new NetworkEvent.Context();
        receiver.consumer.accept(receiver.decoder.apply(buffer), () -> context);
    }

    public final class MessageBuilder<M> {
        private final Class<M> type;
        private final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(Class<M> type, int id) {
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() { messages.put(id, this); }
    }
}
