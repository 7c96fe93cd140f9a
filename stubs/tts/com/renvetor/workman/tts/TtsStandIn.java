/*
 * Stand-in for Google Cloud Text-to-Speech (the real service can't be had here): a gRPC server on
 * 127.0.0.1 that answers google.cloud.texttospeech.v1.TextToSpeech/SynthesizeSpeech with a valid
 * silent MP3 whose length follows the text. The app's speak() is pointed at it by the setting
 * workman.tts (host:port). Every request is kept for tests to read.
 */
package com.renvetor.workman.tts;

import com.google.cloud.texttospeech.v1.SynthesizeSpeechRequest;
import com.google.cloud.texttospeech.v1.SynthesizeSpeechResponse;
import com.google.protobuf.ByteString;

import io.grpc.InsecureServerCredentials;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.ServerCalls;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TtsStandIn {

    public final List<SynthesizeSpeechRequest> requests = new CopyOnWriteArrayList<>();
    private final Server server;

    private TtsStandIn(int port) throws IOException {
        MethodDescriptor<SynthesizeSpeechRequest, SynthesizeSpeechResponse> synthesize =
                MethodDescriptor.<SynthesizeSpeechRequest, SynthesizeSpeechResponse>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName("google.cloud.texttospeech.v1.TextToSpeech/SynthesizeSpeech")
                        .setRequestMarshaller(ProtoUtils.marshaller(SynthesizeSpeechRequest.getDefaultInstance()))
                        .setResponseMarshaller(ProtoUtils.marshaller(SynthesizeSpeechResponse.getDefaultInstance()))
                        .build();
        ServerServiceDefinition service = ServerServiceDefinition.builder("google.cloud.texttospeech.v1.TextToSpeech")
                .addMethod(synthesize, ServerCalls.asyncUnaryCall((request, reply) -> {
                    requests.add(request);
                    reply.onNext(SynthesizeSpeechResponse.newBuilder()
                            .setAudioContent(ByteString.copyFrom(silentMp3(request.getInput().getText().length()))).build());
                    reply.onCompleted();
                }))
                .build();
        // bound to the loopback address only
        server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port), InsecureServerCredentials.create())
                .addService(service).build().start();
    }

    /** starts the stand-in on the port (0: a free one) */
    public static TtsStandIn start(int port) throws IOException {
        TtsStandIn standIn = new TtsStandIn(port);
        System.out.println("TTS stand-in on " + standIn.address());
        return standIn;
    }

    /** host:port, the value of the setting workman.tts */
    public String address() {
        return "127.0.0.1:" + server.getPort();
    }

    public void stop() {
        server.shutdownNow();
    }

    /** MPEG-1 Layer III frames (128 kbit/s, 48 kHz, mono) of silence, 3 frames (72 ms) per character */
    static byte[] silentMp3(int characters) {
        byte[] mp3 = new byte[3 * Math.max(1, characters) * 384];
        for (int i = 0; i < mp3.length; i += 384) {
            mp3[i] = (byte) 0xFF;
            mp3[i + 1] = (byte) 0xFB;
            mp3[i + 2] = (byte) 0x94;
            mp3[i + 3] = (byte) 0xC0;
        }
        return mp3;
    }

    /** Start command: java ... TtsStandIn [port] */
    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0).server.awaitTermination();
    }
}
