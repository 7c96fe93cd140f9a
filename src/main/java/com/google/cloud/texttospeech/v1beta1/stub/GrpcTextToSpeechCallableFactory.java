/*
 * Builds gRPC-backed callables for each call shape a stub can ask for: unary, paged, batching,
 * long-running operation, bidirectional streaming, server streaming and client streaming. Each
 * method passes its three or four arguments unchanged to the matching static method of
 * GrpcCallableFactory and returns that result, so the class holds no state and adds no behaviour
 * of its own. For each call the stub supplies the gRPC settings that describe the remote method,
 * the call settings that configure retries, paging, batching or polling, and the client context
 * built for the client.
 */
package com.google.cloud.texttospeech.v1beta1.stub;

import com.google.api.core.BetaApi;
import com.google.api.gax.grpc.GrpcCallSettings;
import com.google.api.gax.grpc.GrpcCallableFactory;
import com.google.api.gax.grpc.GrpcStubCallableFactory;
import com.google.api.gax.rpc.BatchingCallSettings;
import com.google.api.gax.rpc.BidiStreamingCallable;
import com.google.api.gax.rpc.ClientContext;
import com.google.api.gax.rpc.ClientStreamingCallable;
import com.google.api.gax.rpc.OperationCallSettings;
import com.google.api.gax.rpc.OperationCallable;
import com.google.api.gax.rpc.PagedCallSettings;
import com.google.api.gax.rpc.ServerStreamingCallSettings;
import com.google.api.gax.rpc.ServerStreamingCallable;
import com.google.api.gax.rpc.StreamingCallSettings;
import com.google.api.gax.rpc.UnaryCallSettings;
import com.google.api.gax.rpc.UnaryCallable;
import com.google.longrunning.Operation;
import com.google.longrunning.stub.OperationsStub;

/**
 * gRPC callable factory implementation for Cloud Text-to-Speech API.
 *
 * <p>This class is for advanced usage.
 */
@BetaApi("The surface for use by generated code is not stable yet and may change in the future.")
public class GrpcTextToSpeechCallableFactory implements GrpcStubCallableFactory {

  @Override
  public <RequestT, ResponseT> UnaryCallable<RequestT, ResponseT> createUnaryCallable(
      GrpcCallSettings<RequestT, ResponseT> grpcCallSettings,
      UnaryCallSettings<RequestT, ResponseT> callSettings,
      ClientContext clientContext) {
    // Retry and timeout behaviour comes only from callSettings, because nothing is wrapped around
    // the delegated call.
    return GrpcCallableFactory.createUnaryCallable(grpcCallSettings, callSettings, clientContext);
  }

  @Override
  public <RequestT, ResponseT, PagedListResponseT>
      UnaryCallable<RequestT, PagedListResponseT> createPagedCallable(
          GrpcCallSettings<RequestT, ResponseT> grpcCallSettings,
          PagedCallSettings<RequestT, ResponseT, PagedListResponseT> callSettings,
          ClientContext clientContext) {
    // The returned callable yields the paged-list type, not the raw response, and
    // GrpcCallableFactory builds the page walking from callSettings.
    return GrpcCallableFactory.createPagedCallable(grpcCallSettings, callSettings, clientContext);
  }

  @Override
  public <RequestT, ResponseT> UnaryCallable<RequestT, ResponseT> createBatchingCallable(
      GrpcCallSettings<RequestT, ResponseT> grpcCallSettings,
      BatchingCallSettings<RequestT, ResponseT> callSettings,
      ClientContext clientContext) {
    // Batching thresholds and grouping come entirely from callSettings, because this method adds
    // no batching rules.
    return GrpcCallableFactory.createBatchingCallable(grpcCallSettings, callSettings, clientContext);
  }

  @Override
  @BetaApi(
      "The surface for long-running operations is not stable yet and may change in the future.")
  public <RequestT, ResponseT, MetadataT>
      OperationCallable<RequestT, ResponseT, MetadataT> createOperationCallable(
          GrpcCallSettings<RequestT, Operation> grpcCallSettings,
          OperationCallSettings<RequestT, ResponseT, MetadataT> callSettings,
          ClientContext clientContext,
          OperationsStub operationsStub) {
    // Unlike the other methods, this one also takes operationsStub, which polls the operation that
    // the first call returns. The gRPC settings must therefore produce a longrunning Operation.
    return GrpcCallableFactory.createOperationCallable(
        grpcCallSettings, callSettings, clientContext, operationsStub);
  }

  @Override
  public <RequestT, ResponseT> BidiStreamingCallable<RequestT, ResponseT> createBidiStreamingCallable(
      GrpcCallSettings<RequestT, ResponseT> grpcCallSettings,
      StreamingCallSettings<RequestT, ResponseT> callSettings,
      ClientContext clientContext) {
    // The same delegation applies to streams in both directions, with stream behaviour set by
    // callSettings.
    return GrpcCallableFactory.createBidiStreamingCallable(
        grpcCallSettings, callSettings, clientContext);
  }

  @Override
  public <RequestT, ResponseT>
      ServerStreamingCallable<RequestT, ResponseT> createServerStreamingCallable(
          GrpcCallSettings<RequestT, ResponseT> grpcCallSettings,
          ServerStreamingCallSettings<RequestT, ResponseT> callSettings,
          ClientContext clientContext) {
    // The request is a single message and the responses arrive as a stream, as configured by the
    // server-streaming settings.
    return GrpcCallableFactory.createServerStreamingCallable(
        grpcCallSettings, callSettings, clientContext);
  }

  @Override
  public <RequestT, ResponseT>
      ClientStreamingCallable<RequestT, ResponseT> createClientStreamingCallable(
          GrpcCallSettings<RequestT, ResponseT> grpcCallSettings,
          StreamingCallSettings<RequestT, ResponseT> callSettings,
          ClientContext clientContext) {
    // The requests arrive as a stream and the result is a single response, again built wholly by
    // GrpcCallableFactory.
    return GrpcCallableFactory.createClientStreamingCallable(
        grpcCallSettings, callSettings, clientContext);
  }
}
