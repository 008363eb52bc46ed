package com.yy.sdk.report.entity;

import com.yy.protobuf.ByteString;
import com.yy.protobuf.CodedInputStream;
import com.yy.protobuf.CodedOutputStream;
import com.yy.protobuf.ExtensionRegistryLite;
import com.yy.protobuf.GeneratedMessageLite;
import com.yy.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class ReportProtoc$DataPackage extends GeneratedMessageLite implements
		ReportProtoc$DataPackageOrBuilder {
	/**
	 * Shared immutable instance returned for every default request; its list stays empty.
	 */
	private static final ReportProtoc$DataPackage defaultInstance;
	private static final long serialVersionUID = 0L;
	/**
	 * Never null once initFields or a builder has set it; the default instance holds an immutable
	 * empty list.
	 */
	List<ReportProtoc$SessionMessage> sessionMessage_;
	public static final int SESSIONMESSAGE_FIELD_NUMBER = 1;
	/**
	 * -1 means not yet checked, 1 initialized, 0 not. There are no required fields, so the check
	 * always ends at 1.
	 */
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 means not yet computed. The size is cached once, so the message must not change after the
	 * first call.
	 */
	private int memoizedSerializedSize = -1;

	private ReportProtoc$DataPackage(
			ReportProtoc$DataPackage$Builder builder) {
		super(builder);
	}

	// Used only for the default instance; fields are set by initFields().
	private ReportProtoc$DataPackage(boolean tag) {
	}

	static {
		// initFields must run right after construction; otherwise sessionMessage_ stays null and
		// every getter throws.
		defaultInstance = new ReportProtoc$DataPackage(true);
		defaultInstance.initFields();
	}

	public static ReportProtoc$DataPackage getDefaultInstance() {
		return defaultInstance;
	}

	@Override
	public ReportProtoc$DataPackage getDefaultInstanceForType() {
		return defaultInstance;
	}

	@Override
	public List<ReportProtoc$SessionMessage> getSessionMessageList() {
		return this.sessionMessage_;
	}

	/**
	 * Returns the same list with a wider element type, not a copy.
	 */
	public List<? extends ReportProtoc$SessionMessageOrBuilder> getSessionMessageOrBuilderList() {
		return this.sessionMessage_;
	}

	@Override
	public int getSessionMessageCount() {
		return this.sessionMessage_.size();
	}

	@Override
	public ReportProtoc$SessionMessage getSessionMessage(int i) {
		// Throws IndexOutOfBoundsException when i is outside 0 to count minus one.
		return this.sessionMessage_.get(i);
	}

	public ReportProtoc$SessionMessageOrBuilder getSessionMessageOrBuilder(
			int i) {
		return this.sessionMessage_.get(i);
	}

	private void initFields() {
		this.sessionMessage_ = Collections.emptyList();
	}

	@Override
	public final boolean isInitialized() {
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1) {
			if (isInitialized != 1) {
				return false;
			} else {
				return true;
			}
		} else {
			this.memoizedIsInitialized = 1;
			return true;
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// Computes and caches the sizes, including each nested message's, before the
		// length-prefixed writes below.
		getSerializedSize();
		for (int i = 0; i < this.sessionMessage_.size(); i++) {
			// Each element is written as its own field 1 entry in list order; an empty list writes
			// nothing.
			output.writeMessage(1,
					this.sessionMessage_.get(i));
		}
	}

	@Override
	public int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			for (int i = 0; i < this.sessionMessage_.size(); i++) {
				// Each entry costs tag plus length prefix plus body: a 10-byte session message
				// takes 1 + 1 + 10 = 12 bytes.
				size += CodedOutputStream.computeMessageSize(1,
						this.sessionMessage_.get(i));
			}
			this.memoizedSerializedSize = size;
		}
		return size;
	}

	@Override
	protected Object writeReplace() {
		return super.writeReplace();
	}

	public static ReportProtoc$DataPackage parseFrom(
			ByteString data) throws InvalidProtocolBufferException {
		return ((ReportProtoc$DataPackage$Builder) newBuilder()
				.mergeFrom(data)).buildParsed();
	}

	public static ReportProtoc$DataPackage parseFrom(
			ByteString data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((ReportProtoc$DataPackage$Builder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static ReportProtoc$DataPackage parseFrom(
			byte[] data) throws InvalidProtocolBufferException {
		return ((ReportProtoc$DataPackage$Builder) newBuilder()
				.mergeFrom(data)).buildParsed();
	}

	public static ReportProtoc$DataPackage parseFrom(
			byte[] data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((ReportProtoc$DataPackage$Builder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static ReportProtoc$DataPackage parseFrom(
			InputStream input) throws InvalidProtocolBufferException {
		return ((ReportProtoc$DataPackage$Builder) newBuilder()
				.mergeFrom(input)).buildParsed();
	}

	public static ReportProtoc$DataPackage parseFrom(
			InputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((ReportProtoc$DataPackage$Builder) newBuilder()
				.mergeFrom(input, extensionRegistry)).buildParsed();
	}

	/**
	 * Returns null, not an empty message, when the stream ends before any message starts.
	 */
	public static ReportProtoc$DataPackage parseDelimitedFrom(
			InputStream input) throws IOException {
		ReportProtoc$DataPackage$Builder builder = newBuilder();
		if (builder.mergeDelimitedFrom(input)) {
			return builder.buildParsed();
		}
		return null;
	}

	public static ReportProtoc$DataPackage parseDelimitedFrom(
			InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		ReportProtoc$DataPackage$Builder builder = newBuilder();
		if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
			return builder.buildParsed();
		}
		return null;
	}

	public static ReportProtoc$DataPackage parseFrom(
			CodedInputStream input) throws InvalidProtocolBufferException {
		return ((ReportProtoc$DataPackage$Builder) newBuilder()
				.mergeFrom(input)).buildParsed();
	}

	public static ReportProtoc$DataPackage parseFrom(
			CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return newBuilder().mergeFrom(input, extensionRegistry)
				.buildParsed();
	}

	public static ReportProtoc$DataPackage$Builder newBuilder() {
		return ReportProtoc$DataPackage$Builder.create();
	}

	@Override
	public ReportProtoc$DataPackage$Builder newBuilderForType() {
		return newBuilder();
	}

	public static ReportProtoc$DataPackage$Builder newBuilder(
			ReportProtoc$DataPackage prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	@Override
	public ReportProtoc$DataPackage$Builder toBuilder() {
		return newBuilder(this);
	}
}
