/*
 * Defines the protocol-buffer lite messages for a report upload, with their builders. A
 * DataPackage holds an ordered list of SessionMessage; each SessionMessage pairs one SessionData
 * with a list of Event, and both SessionData and Event carry repeated KeyValue extras. Builders
 * gather values through setters, or by reading wire bytes in mergeFrom, and buildPartial then
 * hands those values to a new message that is not changed afterwards. The static parseFrom and
 * parseDelimitedFrom methods run that same path on a fresh builder. Every string field sits in an
 * Object slot holding either a String or UTF-8 bytes and converts lazily, while an int bitField0_
 * records which fields are set.
 */
package com.yy.sdk.report.entity;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import java.io.ObjectStreamException;

/**
 * Holder for the report messages. Because all types are nested in one outer class, each builder
 * can call its message's private constructor and write the message's package-private fields
 * directly in buildPartial.
 */
public final class ReportProtoc {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private ReportProtoc() {}
  /**
   * None of the messages here declares an extension, so there is nothing to add to the registry.
   * The parse methods that take a registry only pass it on to nested reads.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * The text of a string field that a builder holds as a String or, after parsing, as UTF-8 bytes.
   */
  private static String stringOf(Object ref) {
    // Builder slots are never null, because the setters store "" in place of null, so the fallback
    // cast always meets a ByteString read from the wire. Unlike the message getters, the decoded
    // text is not written back, so each call decodes again.
    return ref instanceof String ? (String) ref : ((ByteString) ref).toStringUtf8();
  }

    /**
     * Top-level message: an ordered list of session messages written as repeated field 1.
     * Instances come only from DataPackage$Builder or the parse methods and are not changed after
     * that, which is what lets the serialized size be cached.
     */
    public static final class DataPackage extends GeneratedMessageLite implements
    		DataPackageOrBuilder {
    	/**
    	 * Shared empty instance, built once in the static block. The builders' mergeFrom compares
    	 * against it by identity so that merging it costs nothing.
    	 */
    	private static final DataPackage defaultInstance;
    	private static final long serialVersionUID = 0L;
    	/**
    	 * Package-private so buildPartial can hand its list over without copying. By the time a
    	 * message holds it, the list is an unmodifiable wrapper, the shared empty list, or another
    	 * message's list, and none of these accepts changes.
    	 */
    	List<SessionMessage> sessionMessage_;
    	public static final int SESSIONMESSAGE_FIELD_NUMBER = 1;
    	/**
    	 * Cache for isInitialized: -1 means not checked yet, and 1 means checked and valid.
    	 */
    	private byte memoizedIsInitialized = -1;
    	/**
    	 * Cached byte count from getSerializedSize, where -1 means not computed. The cache stays
    	 * correct only because nothing changes a message after it has been built.
    	 */
    	private int memoizedSerializedSize = -1;

    	/**
    	 * Reached only from DataPackage$Builder.buildPartial, which assigns sessionMessage_ right
    	 * after this returns.
    	 */
    	private DataPackage(
    			DataPackage$Builder builder) {
    		super(builder);
    	}

    	// Used only for the default instance; fields are set by initFields().
    	private DataPackage(boolean tag) {
    	}

    	static {
    		// The default instance has to exist before initFields can fill its list, and
    		// getDefaultInstance hands this one object to every caller.
    		defaultInstance = new DataPackage(true);
    		// Without this call the default's list would stay null, and getSessionMessageCount or
    		// writeTo on the default would throw.
    		defaultInstance.initFields();
    	}

    	public static DataPackage getDefaultInstance() {
    		return defaultInstance;
    	}

    	@Override
    	public DataPackage getDefaultInstanceForType() {
    		return defaultInstance;
    	}

    	@Override
    	public List<SessionMessage> getSessionMessageList() {
    		return this.sessionMessage_;
    	}

    	/**
    	 * Same list object as getSessionMessageList, typed for read-only use through the interface
    	 * view.
    	 */
    	public List<? extends SessionMessageOrBuilder> getSessionMessageOrBuilderList() {
    		return this.sessionMessage_;
    	}

    	@Override
    	public int getSessionMessageCount() {
    		// Zero for the default instance, because initFields sets an empty list rather than
    		// null.
    		return this.sessionMessage_.size();
    	}

    	@Override
    	public SessionMessage getSessionMessage(int i) {
    		// The index must be in 0..count-1; otherwise List.get throws
    		// IndexOutOfBoundsException.
    		return this.sessionMessage_.get(i);
    	}

    	public SessionMessageOrBuilder getSessionMessageOrBuilder(
    			int i) {
    		return this.sessionMessage_.get(i);
    	}

    	private void initFields() {
    		// An empty list instead of null lets size() and the loops in writeTo and
    		// getSerializedSize run on the default instance.
    		this.sessionMessage_ = Collections.emptyList();
    	}

    	@Override
    	public final boolean isInitialized() {
    		// No field here is required, so the first call stores 1 and returns true, and later
    		// calls only read that cache.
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
    		// Sizes are computed and cached before anything is written. Each writeMessage prefixes
    		// the element with its length, taken from that element's getSerializedSize, so the
    		// whole tree is measured once.
    		getSerializedSize();
    		for (int i = 0; i < this.sessionMessage_.size(); i++) {
    			// Each session message becomes its own field-1 entry in list order: tag byte 10
    			// (1<<3 | 2, length-delimited), a varint length, then the element's bytes.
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
    				// For a 20-byte element, computeMessageSize(1, ...) adds 1 tag byte + 1 length
    				// byte + 20 = 22. An empty list gives 0, which is an empty byte stream.
    				size += CodedOutputStream.computeMessageSize(1,
    						this.sessionMessage_.get(i));
    			}
    			// Stored so that repeated calls, from writeTo and from a parent writing a length
    			// prefix, return at once.
    			this.memoizedSerializedSize = size;
    		}
    		return size;
    	}

    	@Override
    	protected Object writeReplace() throws ObjectStreamException {
    		// Java serialization goes through the superclass, which stands in a form built from
    		// the message's serialized bytes.
    		return super.writeReplace();
    	}

    	public static DataPackage parseFrom(
    			ByteString data) throws InvalidProtocolBufferException {
    		// Fresh builder, then merge the bytes, then buildParsed. Malformed input surfaces as
    		// InvalidProtocolBufferException thrown from mergeFrom.
    		return newBuilder()
    				.mergeFrom(data).buildParsed();
    	}

    	public static DataPackage parseFrom(
    			ByteString data, ExtensionRegistryLite extensionRegistry)
    			throws InvalidProtocolBufferException {
    		// Same path as above; the registry is handed down to the nested reads.
    		return newBuilder()
    				.mergeFrom(data, extensionRegistry).buildParsed();
    	}

    	public static DataPackage parseFrom(
    			byte[] data) throws InvalidProtocolBufferException {
    		return newBuilder()
    				.mergeFrom(data).buildParsed();
    	}

    	public static DataPackage parseFrom(
    			byte[] data, ExtensionRegistryLite extensionRegistry)
    			throws InvalidProtocolBufferException {
    		return newBuilder()
    				.mergeFrom(data, extensionRegistry).buildParsed();
    	}

    	public static DataPackage parseFrom(
    			InputStream input) throws IOException {
    		// Reads the stream to its end, so it expects exactly one package per stream; use
    		// parseDelimitedFrom to read several from one stream.
    		return newBuilder()
    				.mergeFrom(input).buildParsed();
    	}

    	public static DataPackage parseFrom(
    			InputStream input, ExtensionRegistryLite extensionRegistry)
    			throws IOException {
    		return newBuilder()
    				.mergeFrom(input, extensionRegistry).buildParsed();
    	}

    	public static DataPackage parseDelimitedFrom(
    			InputStream input) throws IOException {
    		// mergeDelimitedFrom first reads a varint byte count and then exactly that many bytes,
    		// leaving the rest of the stream for the next call.
    		DataPackage$Builder builder = newBuilder();
    		// False means the stream was already at its end before any length was read, and that
    		// case is reported as null rather than as an empty package.
    		if (builder.mergeDelimitedFrom(input)) {
    			return builder.buildParsed();
    		}
    		return null;
    	}

    	public static DataPackage parseDelimitedFrom(
    			InputStream input, ExtensionRegistryLite extensionRegistry)
    			throws IOException {
    		DataPackage$Builder builder = newBuilder();
    		// Same delimited read as the overload above, with the registry passed to nested reads.
    		if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
    			return builder.buildParsed();
    		}
    		return null;
    	}

    	public static DataPackage parseFrom(
    			CodedInputStream input) throws IOException {
    		// Reads until the stream's end tag; the caller keeps ownership of the CodedInputStream
    		// and its position.
    		return newBuilder()
    				.mergeFrom(input).buildParsed();
    	}

    	public static DataPackage parseFrom(
    			CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    			throws IOException {
    		return newBuilder().mergeFrom(input, extensionRegistry)
    				.buildParsed();
    	}

    	public static DataPackage$Builder newBuilder() {
    		// Each call yields an independent empty builder; builders are never shared.
    		return DataPackage$Builder.create();
    	}

    	@Override
    	public DataPackage$Builder newBuilderForType() {
    		return newBuilder();
    	}

    	public static DataPackage$Builder newBuilder(
    			DataPackage prototype) {
    		// The builder adopts the prototype's list by reference and copies it only when it
    		// first adds to it, so the prototype is never altered.
    		return newBuilder().mergeFrom(prototype);
    	}

    	@Override
    	public DataPackage$Builder toBuilder() {
    		// Returns a builder preloaded with this message's values; the message itself stays
    		// unchanged.
    		return newBuilder(this);
    	}
    }

    /**
     * Read view shared by the message and its builder, so code can inspect either one without
     * building first.
     */
    public interface DataPackageOrBuilder extends MessageLiteOrBuilder {
    	List<SessionMessage> getSessionMessageList();

    	SessionMessage getSessionMessage(int i);

    	int getSessionMessageCount();
    }

    /**
     * One recorded event: thirteen string fields, numbered 1 to 13, plus repeated KeyValue extras
     * as field 14. Whether each string field is present is kept as a bit in bitField0_, bit n-1
     * for field n.
     */
    public static final class Event extends GeneratedMessageLite implements EventOrBuilder
    {
      /**
       * Wire field numbers. They are declared here in alphabetical order, while writeTo and
       * getSerializedSize emit the fields in numeric order.
       */
      public static final int ACT_FIELD_NUMBER = 1;
      public static final int ATI_FIELD_NUMBER = 9;
      public static final int CONTENTID_FIELD_NUMBER = 13;
      public static final int CONTENT_FIELD_NUMBER = 12;
      public static final int DTY_FIELD_NUMBER = 3;
      public static final int DUR_FIELD_NUMBER = 7;
      public static final int EID_DESC_FIELD_NUMBER = 6;
      public static final int EID_FIELD_NUMBER = 5;
      public static final int EXT_FIELD_NUMBER = 14;
      public static final int GAM_FIELD_NUMBER = 10;
      public static final int GSE_FIELD_NUMBER = 11;
      public static final int NUM_FIELD_NUMBER = 8;
      /**
       * pro is field 4 here but field 11 in SessionData. Fields with the same name do not share
       * numbers across the two messages (ati is 9 here and 30 there), so copying between them must
       * go by getter and setter.
       */
      public static final int PRO_FIELD_NUMBER = 4;
      public static final int SESSION_ID_FIELD_NUMBER = 2;
      /**
       * Built by the field initializer, which runs before the static block below; the boolean
       * constructor leaves every slot null until initFields runs.
       */
      private static final Event defaultInstance = new Event(true);
      private static final long serialVersionUID = 0L;
      /**
       * Each string slot holds a String (set through a builder) or a ByteString (read from the
       * wire), and the getters below switch it between the two forms on demand.
       */
      Object act_;
      Object ati_;
      /**
       * Presence bits, bit n-1 for field n: 0x1 for act up to 0x1000 for contentid. Only bits 0 to
       * 12 are ever set, because the builder's buildPartial masks with 0x1fff.
       */
      int bitField0_;
      Object content_;
      Object contentid_;
      Object dty_;
      Object dur_;
      Object eidDesc_;
      Object eid_;
      /**
       * Extras, written as repeated field 14 in list order. The list is shared with the builder
       * that built this event and never accepts changes.
       */
      List<KeyValue> ext_;
      Object gam_;
      Object gse_;
      Object num_;
      /**
       * -1 until isInitialized first runs, then 1.
       */
      private byte memoizedIsInitialized = -1;
      /**
       * -1 until getSerializedSize computes the size; correct only because the event is not
       * changed after it is built.
       */
      private int memoizedSerializedSize = -1;
      Object pro_;
      Object sessionId_;

      static
      {
        // initFields replaces the null slots with "" and an empty list; without it, every getter
        // on the default instance would fail.
        defaultInstance.initFields();
      }

      private Event(Event$Builder builder)
      {
        // Only Event$Builder.buildPartial calls this, and it copies every slot and bitField0_
        // immediately afterwards.
        super(builder);
      }

      /**
       * Used only for the default instance. It leaves all slots null until the static block calls
       * initFields.
       */
      private Event(boolean noInit)
      {
      }

      public static Event getDefaultInstance()
      {
        return defaultInstance;
      }

      /**
       * Encodes the String form once and stores the bytes back, so the size pass and the write
       * pass in writeTo share one encoding. A slot read from the wire is already a ByteString and
       * is returned as is.
       */
      private ByteString getActBytes()
      {
        Object ref = this.act_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.act_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Bytes for field 2 (tag 18), with the same String-to-ByteString caching as getActBytes.
       */
      private ByteString getSessionIdBytes()
      {
        Object ref = this.sessionId_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.sessionId_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Bytes for field 3 (tag 26). After this call the slot holds bytes, and getDty will decode
       * and cache the String again.
       */
      private ByteString getDtyBytes()
      {
        Object ref = this.dty_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.dty_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Bytes for field 4 (tag 34); called only from writeTo and getSerializedSize, and only when
       * bit 0x8 is set.
       */
      private ByteString getProBytes()
      {
        Object ref = this.pro_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.pro_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Bytes for field 5 (tag 42), cached in the slot so the second pass in writeTo does not
       * encode again.
       */
      private ByteString getEidBytes()
      {
        Object ref = this.eid_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.eid_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Bytes for field 6 (tag 50); same caching rule.
       */
      private ByteString getEidDescBytes()
      {
        Object ref = this.eidDesc_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.eidDesc_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Bytes for field 7 (tag 58); same caching rule.
       */
      private ByteString getDurBytes()
      {
        Object ref = this.dur_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.dur_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Bytes for field 8 (tag 66); same caching rule.
       */
      private ByteString getNumBytes()
      {
        Object ref = this.num_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.num_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Bytes for field 9 (tag 74); same caching rule.
       */
      private ByteString getAtiBytes()
      {
        Object ref = this.ati_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.ati_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Bytes for field 10 (tag 82); same caching rule.
       */
      private ByteString getGamBytes()
      {
        Object ref = this.gam_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.gam_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Bytes for field 11 (tag 90); same caching rule.
       */
      private ByteString getGseBytes()
      {
        Object ref = this.gse_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.gse_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Bytes for field 12 (tag 98); same caching rule.
       */
      private ByteString getContentBytes()
      {
        Object ref = this.content_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.content_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Bytes for field 13 (tag 106), the last string field of the event.
       */
      private ByteString getContentidBytes()
      {
        Object ref = this.contentid_;
        if ((ref instanceof String))
        {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          this.contentid_ = bytes;
          return bytes;
        }
        return (ByteString)ref;
      }

      /**
       * Defaults for the default instance only: every string is "" and ext is an empty list, while
       * bitField0_ stays 0, so each has method reports false and writeTo emits nothing.
       */
      private void initFields()
      {
        this.act_ = "";
        this.sessionId_ = "";
        this.dty_ = "";
        this.pro_ = "";
        this.eid_ = "";
        this.eidDesc_ = "";
        this.dur_ = "";
        this.num_ = "";
        this.ati_ = "";
        this.gam_ = "";
        this.gse_ = "";
        this.content_ = "";
        this.contentid_ = "";
        this.ext_ = Collections.emptyList();
      }

      public static Event parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        Event$Builder builder = newBuilder();
        // False means end of stream before any length prefix; that case becomes null.
        if (builder.mergeDelimitedFrom(input, extensionRegistry))
          return builder.buildParsed();
        return null;
      }

      public Event getDefaultInstanceForType()
      {
        return defaultInstance;
      }

      /**
       * When the slot holds bytes, this decodes them and caches the String only if they are valid
       * UTF-8. Invalid bytes stay in the slot, so a later writeTo emits them unchanged, while this
       * call returns text with replacement characters.
       */
      public String getAct()
      {
        Object ref = this.act_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.act_ = str;
        return str;
      }

      /**
       * Text of field 9, following the same decode-and-cache rule as getAct.
       */
      public String getAti()
      {
        Object ref = this.ati_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.ati_ = str;
        return str;
      }

      /**
       * Text of field 12; the cached String is written back only for valid UTF-8.
       */
      public String getContent()
      {
        Object ref = this.content_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.content_ = str;
        return str;
      }

      /**
       * Text of field 13; same decode-and-cache rule.
       */
      public String getContentid()
      {
        Object ref = this.contentid_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.contentid_ = str;
        return str;
      }

      /**
       * Text of field 3; same decode-and-cache rule.
       */
      public String getDty()
      {
        Object ref = this.dty_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.dty_ = str;
        return str;
      }

      /**
       * Text of field 7, returned as a string; nothing here parses it as a number.
       */
      public String getDur()
      {
        Object ref = this.dur_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.dur_ = str;
        return str;
      }

      /**
       * Text of field 5; same decode-and-cache rule.
       */
      public String getEid()
      {
        Object ref = this.eid_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.eid_ = str;
        return str;
      }

      /**
       * Text of field 6; same decode-and-cache rule.
       */
      public String getEidDesc()
      {
        Object ref = this.eidDesc_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.eidDesc_ = str;
        return str;
      }

      /**
       * The index must be in 0..getExtCount()-1; List.get throws for anything else.
       */
      public KeyValue getExt(int index)
      {
        return this.ext_.get(index);
      }

      public int getExtCount()
      {
        return this.ext_.size();
      }

      /**
       * Returns the event's own list; it rejects changes, so use the builder to add extras.
       */
      public List<KeyValue> getExtList()
      {
        return this.ext_;
      }

      public KeyValueOrBuilder getExtOrBuilder(int index)
      {
        return this.ext_.get(index);
      }

      public List<? extends KeyValueOrBuilder> getExtOrBuilderList()
      {
        return this.ext_;
      }

      /**
       * Text of field 10; same decode-and-cache rule.
       */
      public String getGam()
      {
        Object ref = this.gam_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.gam_ = str;
        return str;
      }

      /**
       * Text of field 11; same decode-and-cache rule.
       */
      public String getGse()
      {
        Object ref = this.gse_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.gse_ = str;
        return str;
      }

      /**
       * Text of field 8, returned as a string.
       */
      public String getNum()
      {
        Object ref = this.num_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.num_ = str;
        return str;
      }

      /**
       * Text of field 4; same decode-and-cache rule.
       */
      public String getPro()
      {
        Object ref = this.pro_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.pro_ = str;
        return str;
      }

      /**
       * Text of field 2; same decode-and-cache rule.
       */
      public String getSessionId()
      {
        Object ref = this.sessionId_;
        if ((ref instanceof String))
          return (String)ref;
        ByteString bytes = (ByteString)ref;
        String str = bytes.toStringUtf8();
        if (Internal.isValidUtf8(bytes))
          this.sessionId_ = str;
        return str;
      }

      /**
       * Bit 0 is set by setAct or by reading tag 10. A field set to "" still counts as present and
       * is still written, with a zero length.
       */
      public boolean hasAct()
      {
        return (0x1 & this.bitField0_) == 1;
      }

      /**
       * 0x100 = 256 is bit 8, which stands for field 9.
       */
      public boolean hasAti()
      {
        return (0x100 & this.bitField0_) == 256;
      }

      /**
       * 0x800 = 2048 is bit 11, for field 12.
       */
      public boolean hasContent()
      {
        return (0x800 & this.bitField0_) == 2048;
      }

      /**
       * 0x1000 = 4096 is bit 12, for field 13, the highest presence bit an event uses.
       */
      public boolean hasContentid()
      {
        return (0x1000 & this.bitField0_) == 4096;
      }

      /**
       * 0x4 is bit 2, for field 3.
       */
      public boolean hasDty()
      {
        return (0x4 & this.bitField0_) == 4;
      }

      /**
       * 0x40 = 64 is bit 6, for field 7.
       */
      public boolean hasDur()
      {
        return (0x40 & this.bitField0_) == 64;
      }

      /**
       * 0x10 = 16 is bit 4, for field 5.
       */
      public boolean hasEid()
      {
        return (0x10 & this.bitField0_) == 16;
      }

      /**
       * 0x20 = 32 is bit 5, for field 6.
       */
      public boolean hasEidDesc()
      {
        return (0x20 & this.bitField0_) == 32;
      }

      /**
       * 0x200 = 512 is bit 9, for field 10.
       */
      public boolean hasGam()
      {
        return (0x200 & this.bitField0_) == 512;
      }

      /**
       * 0x400 = 1024 is bit 10, for field 11.
       */
      public boolean hasGse()
      {
        return (0x400 & this.bitField0_) == 1024;
      }

      /**
       * 0x80 = 128 is bit 7, for field 8.
       */
      public boolean hasNum()
      {
        return (0x80 & this.bitField0_) == 128;
      }

      /**
       * 0x8 is bit 3, for field 4.
       */
      public boolean hasPro()
      {
        return (0x8 & this.bitField0_) == 8;
      }

      /**
       * 0x2 is bit 1, for field 2.
       */
      public boolean hasSessionId()
      {
        return (0x2 & this.bitField0_) == 2;
      }

      public final boolean isInitialized()
      {
        // No field is required, so the first call stores 1 and returns true; later calls only read
        // the cache.
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1)
        {
          if (initialized == 1)
            return true;
          return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
      }

      public static Event$Builder newBuilder()
      {
        return Event$Builder.create();
      }

      public static Event$Builder newBuilder(Event prototype)
      {
        // Starts from the prototype's set fields; its ext list is adopted and copied only on the
        // first addExt.
        return newBuilder().mergeFrom(prototype);
      }

      public static Event parseDelimitedFrom(InputStream input)
        throws IOException
      {
        Event$Builder builder = newBuilder();
        // False means the stream ended before a length prefix, reported as null.
        if (builder.mergeDelimitedFrom(input))
          return builder.buildParsed();
        return null;
      }

      public static Event parseFrom(ByteString data)
        throws InvalidProtocolBufferException
      {
        // Fresh builder, merge, then buildParsed, so malformed bytes raise
        // InvalidProtocolBufferException.
        return newBuilder().mergeFrom(data).buildParsed();
      }

      public static Event parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
      }

      public static Event parseFrom(CodedInputStream input)
        throws IOException
      {
        return newBuilder().mergeFrom(input).buildParsed();
      }

      public static Event parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static Event parseFrom(InputStream input)
        throws IOException
      {
        // Consumes the stream to its end, so it is meant for a stream holding one event.
        return newBuilder().mergeFrom(input).buildParsed();
      }

      public static Event parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static Event parseFrom(byte[] data)
        throws InvalidProtocolBufferException
      {
        return newBuilder().mergeFrom(data).buildParsed();
      }

      public static Event parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
      }

      public Event$Builder newBuilderForType()
      {
        return newBuilder();
      }

      public Event$Builder toBuilder()
      {
        // Builder preloaded with this event; the event itself stays unchanged.
        return newBuilder(this);
      }

      /**
       * Emits the fields in field-number order, each only if its bit is set, followed by every ext
       * entry as field 14.
       */
      public void writeTo(CodedOutputStream output)
        throws IOException
      {
        // Runs the size pass first. It caches the byte form of each set string and the size of
        // each KeyValue, both of which the writes below reuse.
        getSerializedSize();
        if ((0x1 & this.bitField0_) == 1)
          output.writeBytes(1, getActBytes());
        if ((0x2 & this.bitField0_) == 2)
          output.writeBytes(2, getSessionIdBytes());
        if ((0x4 & this.bitField0_) == 4)
          output.writeBytes(3, getDtyBytes());
        if ((0x8 & this.bitField0_) == 8)
          output.writeBytes(4, getProBytes());
        if ((0x10 & this.bitField0_) == 16)
          output.writeBytes(5, getEidBytes());
        if ((0x20 & this.bitField0_) == 32)
          output.writeBytes(6, getEidDescBytes());
        if ((0x40 & this.bitField0_) == 64)
          output.writeBytes(7, getDurBytes());
        if ((0x80 & this.bitField0_) == 128)
          output.writeBytes(8, getNumBytes());
        if ((0x100 & this.bitField0_) == 256)
          output.writeBytes(9, getAtiBytes());
        if ((0x200 & this.bitField0_) == 512)
          output.writeBytes(10, getGamBytes());
        if ((0x400 & this.bitField0_) == 1024)
          output.writeBytes(11, getGseBytes());
        if ((0x800 & this.bitField0_) == 2048)
          output.writeBytes(12, getContentBytes());
        if ((0x1000 & this.bitField0_) == 4096)
          output.writeBytes(13, getContentidBytes());
        // The loop leaves through return once i reaches the list size; with an empty list nothing
        // follows the string fields.
        for (int i = 0; ; i++)
        {
          if (i >= this.ext_.size())
            return;
          // Tag 114 = 14<<3 | 2. Each KeyValue is prefixed with its own cached size.
          output.writeMessage(14, this.ext_.get(i));
        }
      }

      protected Object writeReplace() throws ObjectStreamException
      {
        return super.writeReplace();
      }

      /**
       * Sums the same fields writeTo emits, under the same bit tests, so the count matches the
       * bytes actually written.
       */
      public int getSerializedSize()
      {
        int size = this.memoizedSerializedSize;
        if (size != -1)
          return size;
        size = 0;
        if ((0x1 & this.bitField0_) == 1)
          size = 0 + CodedOutputStream.computeBytesSize(1, getActBytes());
        if ((0x2 & this.bitField0_) == 2)
          size += CodedOutputStream.computeBytesSize(2, getSessionIdBytes());
        if ((0x4 & this.bitField0_) == 4)
          size += CodedOutputStream.computeBytesSize(3, getDtyBytes());
        if ((0x8 & this.bitField0_) == 8)
          size += CodedOutputStream.computeBytesSize(4, getProBytes());
        if ((0x10 & this.bitField0_) == 16)
          size += CodedOutputStream.computeBytesSize(5, getEidBytes());
        if ((0x20 & this.bitField0_) == 32)
          size += CodedOutputStream.computeBytesSize(6, getEidDescBytes());
        if ((0x40 & this.bitField0_) == 64)
          size += CodedOutputStream.computeBytesSize(7, getDurBytes());
        if ((0x80 & this.bitField0_) == 128)
          size += CodedOutputStream.computeBytesSize(8, getNumBytes());
        if ((0x100 & this.bitField0_) == 256)
          size += CodedOutputStream.computeBytesSize(9, getAtiBytes());
        if ((0x200 & this.bitField0_) == 512)
          size += CodedOutputStream.computeBytesSize(10, getGamBytes());
        if ((0x400 & this.bitField0_) == 1024)
          size += CodedOutputStream.computeBytesSize(11, getGseBytes());
        if ((0x800 & this.bitField0_) == 2048)
          size += CodedOutputStream.computeBytesSize(12, getContentBytes());
        if ((0x1000 & this.bitField0_) == 4096)
          size += CodedOutputStream.computeBytesSize(13, getContentidBytes());
        for (int i = 0; ; i++)
        {
          // When the loop ends, the total is cached and returned. With no string bits set and no
          // extras, the size is 0.
          if (i >= this.ext_.size())
          {
            this.memoizedSerializedSize = size;
            return size;
          }
          // A KeyValue of 6 bytes adds 1 tag + 1 length + 6 = 8.
          size += CodedOutputStream.computeMessageSize(14, this.ext_.get(i));
        }
      }
    }

    /**
     * Read view over an event, implemented by both Event and Event$Builder.
     */
    public abstract interface EventOrBuilder extends MessageLiteOrBuilder
    {
      public abstract String getAct();

      public abstract String getAti();

      public abstract String getContent();

      public abstract String getContentid();

      public abstract String getDty();

      public abstract String getDur();

      public abstract String getEid();

      public abstract String getEidDesc();

      public abstract KeyValue getExt(int index);

      public abstract int getExtCount();

      public abstract List<KeyValue> getExtList();

      public abstract String getGam();

      public abstract String getGse();

      public abstract String getNum();

      public abstract String getPro();

      public abstract String getSessionId();

      public abstract boolean hasAct();

      public abstract boolean hasAti();

      public abstract boolean hasContent();

      public abstract boolean hasContentid();

      public abstract boolean hasDty();

      public abstract boolean hasDur();

      public abstract boolean hasEid();

      public abstract boolean hasEidDesc();

      public abstract boolean hasGam();

      public abstract boolean hasGse();

      public abstract boolean hasNum();

      public abstract boolean hasPro();

      public abstract boolean hasSessionId();
    }

    /**
     * Attributes of one session: thirty string fields, numbered 1 to 30, and repeated KeyValue
     * extras as field 31. The slot forms, presence bits and size caching work as in Event.
     */
    public static final class SessionData extends GeneratedMessageLite implements SessionDataOrBuilder {
        /**
         * Wire numbers, declared alphabetically. Fields 16 to 31 have tags above 127 and take two
         * varint tag bytes, one more than fields 1 to 15.
         */
        public static final int ACT_FIELD_NUMBER = 1;
        public static final int APPKEY_FIELD_NUMBER = 9;
        public static final int ATI_FIELD_NUMBER = 30;
        public static final int BVE_FIELD_NUMBER = 22;
        public static final int CHANNEL_DESC_FIELD_NUMBER = 17;
        public static final int CHA_FIELD_NUMBER = 16;
        public static final int DTY_FIELD_NUMBER = 3;
        public static final int EXT_FIELD_NUMBER = 31;
        public static final int GAM_FIELD_NUMBER = 12;
        public static final int GSE_FIELD_NUMBER = 13;
        public static final int IVE_FIELD_NUMBER = 20;
        public static final int LLA_FIELD_NUMBER = 23;
        public static final int MACHINE_FIELD_NUMBER = 27;
        public static final int MID_FIELD_NUMBER = 5;
        public static final int NET_TYPE_FIELD_NUMBER = 28;
        public static final int OS_FIELD_NUMBER = 24;
        public static final int PAS_FIELD_NUMBER = 6;
        public static final int PLATFORM_FIELD_NUMBER = 10;
        public static final int PRO_FIELD_NUMBER = 11;
        public static final int REF_DESC_FIELD_NUMBER = 19;
        public static final int REF_FIELD_NUMBER = 18;
        public static final int RSO_DESC_FIELD_NUMBER = 15;
        public static final int RSO_FIELD_NUMBER = 14;
        public static final int SCO_FIELD_NUMBER = 25;
        public static final int SDK_VER_FIELD_NUMBER = 29;
        public static final int SESSION_ID_FIELD_NUMBER = 2;
        public static final int SESSION_TYPE_FIELD_NUMBER = 4;
        public static final int SRE_FIELD_NUMBER = 26;
        public static final int UDBID_FIELD_NUMBER = 8;
        public static final int UVE_FIELD_NUMBER = 21;
        public static final int YYUID_FIELD_NUMBER = 7;
        private static final long serialVersionUID = 0;
        /**
         * Initialised by this field initializer before the static block below calls initFields on
         * it.
         */
        private static final SessionData defaultInstance = new SessionData(true);
        Object act_;
        Object appkey_;
        Object ati_;
        /**
         * Presence bits, bit n-1 for field n. For example, sdkVer is field 29, bit 28 = 0x10000000
         * = 268435456, and ati at field 30 is the top presence bit, 0x20000000.
         */
        int bitField0_;
        Object bve_;
        Object cha_;
        Object channelDesc_;
        Object dty_;
        /**
         * Extras written as field 31, shared with the building builder and never changed after
         * build.
         */
        List<KeyValue> ext_;
        Object gam_;
        Object gse_;
        Object ive_;
        Object lla_;
        Object machine_;
        Object mid_;
        Object netType_;
        Object os_;
        Object pas_;
        Object platform_;
        Object pro_;
        Object refDesc_;
        Object ref_;
        Object rsoDesc_;
        Object rso_;
        Object sco_;
        Object sdkVer_;
        Object sessionId_;
        Object sessionType_;
        Object sre_;
        Object udbid_;
        Object uve_;
        Object yyuid_;
        private byte memoizedIsInitialized = -1;
        /**
         * Declared without an initializer, unlike in the other messages, so both constructors set
         * it to -1. Left at 0, getSerializedSize would return 0 without summing anything.
         */
        private int memoizedSerializedSize;

        static {
            // Fills the default instance's slots with "" and an empty list; without it every
            // getter on the default would fail.
            defaultInstance.initFields();
        }

        public SessionData getDefaultInstanceForType() {
            return defaultInstance;
        }

        public boolean hasAct() {
            // Bit 0 for field 1. It is set by the builder even for an empty string, so has and
            // non-empty are different questions.
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasSessionId() {
            // Bit 1 (value 2) for field 2.
            return (this.bitField0_ & 2) == 2;
        }

        private SessionData(boolean noInit) {
            // Default-instance constructor; the size cache starts as "not computed".
            this.memoizedSerializedSize = -1;
        }

        public boolean hasDty() {
            return (this.bitField0_ & 4) == 4;
        }

        public static SessionData getDefaultInstance() {
            return defaultInstance;
        }

        public boolean hasSessionType() {
            // Bit 3 (value 8) for field 4.
            return (this.bitField0_ & 8) == 8;
        }

        public boolean hasMid() {
            return (this.bitField0_ & 16) == 16;
        }

        public boolean hasPas() {
            return (this.bitField0_ & 32) == 32;
        }

        public boolean hasYyuid() {
            return (this.bitField0_ & 64) == 64;
        }

        public boolean hasUdbid() {
            return (this.bitField0_ & 128) == 128;
        }

        public boolean hasAppkey() {
            return (this.bitField0_ & 256) == 256;
        }

        public boolean hasPlatform() {
            return (this.bitField0_ & 512) == 512;
        }

        public boolean hasPro() {
            return (this.bitField0_ & 1024) == 1024;
        }

        public boolean hasGam() {
            return (this.bitField0_ & 2048) == 2048;
        }

        public boolean hasGse() {
            return (this.bitField0_ & 4096) == 4096;
        }

        public boolean hasRso() {
            return (this.bitField0_ & 8192) == 8192;
        }

        public boolean hasRsoDesc() {
            return (this.bitField0_ & 16384) == 16384;
        }

        public boolean hasCha() {
            // Bit 15 (32768) for field 16, the first field with a two-byte tag.
            return (this.bitField0_ & 32768) == 32768;
        }

        public boolean hasChannelDesc() {
            return (this.bitField0_ & 65536) == 65536;
        }

        public boolean hasRef() {
            return (this.bitField0_ & 131072) == 131072;
        }

        public boolean hasRefDesc() {
            return (this.bitField0_ & 262144) == 262144;
        }

        public boolean hasIve() {
            return (this.bitField0_ & 524288) == 524288;
        }

        public boolean hasUve() {
            return (this.bitField0_ & 1048576) == 1048576;
        }

        public boolean hasBve() {
            return (this.bitField0_ & 2097152) == 2097152;
        }

        public boolean hasLla() {
            return (this.bitField0_ & 4194304) == 4194304;
        }

        public boolean hasOs() {
            return (this.bitField0_ & 8388608) == 8388608;
        }

        public boolean hasSco() {
            return (this.bitField0_ & 16777216) == 16777216;
        }

        public boolean hasSre() {
            return (this.bitField0_ & 33554432) == 33554432;
        }

        public boolean hasMachine() {
            return (this.bitField0_ & 67108864) == 67108864;
        }

        public boolean hasNetType() {
            return (this.bitField0_ & 134217728) == 134217728;
        }

        public boolean hasSdkVer() {
            return (this.bitField0_ & 268435456) == 268435456;
        }

        public boolean hasAti() {
            // Bit 29 (536870912) for field 30, the highest presence bit; bit 30 is used only
            // inside the builder.
            return (this.bitField0_ & 536870912) == 536870912;
        }

        /**
         * When the slot holds bytes, they are decoded, but the String is cached only if the bytes
         * are valid UTF-8; otherwise the bytes stay, so writeTo re-emits them exactly as received.
         */
        public String getAct() {
            Object ref = this.act_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.act_ = s;
            return s;
        }

        /**
         * Encodes the String once and stores the ByteString back, so the size pass and the write
         * pass share one encoding.
         */
        private ByteString getActBytes() {
            Object ref = this.act_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.act_ = b;
            return b;
        }

        /**
         * Text of field 2; same decode-and-cache rule as getAct.
         */
        public String getSessionId() {
            Object ref = this.sessionId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.sessionId_ = s;
            return s;
        }

        /**
         * Bytes of field 2 (tag 18), cached in the slot.
         */
        private ByteString getSessionIdBytes() {
            Object ref = this.sessionId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sessionId_ = b;
            return b;
        }

        public String getDty() {
            Object ref = this.dty_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.dty_ = s;
            return s;
        }

        private ByteString getDtyBytes() {
            Object ref = this.dty_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.dty_ = b;
            return b;
        }

        /**
         * Text of field 4; same decode-and-cache rule.
         */
        public String getSessionType() {
            Object ref = this.sessionType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.sessionType_ = s;
            return s;
        }

        /**
         * Bytes of field 4 (tag 34), cached in the slot.
         */
        private ByteString getSessionTypeBytes() {
            Object ref = this.sessionType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sessionType_ = b;
            return b;
        }

        public String getMid() {
            Object ref = this.mid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.mid_ = s;
            return s;
        }

        private ByteString getMidBytes() {
            Object ref = this.mid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.mid_ = b;
            return b;
        }

        public String getPas() {
            Object ref = this.pas_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.pas_ = s;
            return s;
        }

        private ByteString getPasBytes() {
            Object ref = this.pas_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.pas_ = b;
            return b;
        }

        /**
         * Text of field 7; same decode-and-cache rule.
         */
        public String getYyuid() {
            Object ref = this.yyuid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.yyuid_ = s;
            return s;
        }

        /**
         * Bytes of field 7 (tag 58), cached in the slot.
         */
        private ByteString getYyuidBytes() {
            Object ref = this.yyuid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.yyuid_ = b;
            return b;
        }

        public String getUdbid() {
            Object ref = this.udbid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.udbid_ = s;
            return s;
        }

        private ByteString getUdbidBytes() {
            Object ref = this.udbid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.udbid_ = b;
            return b;
        }

        /**
         * Text of field 9; same decode-and-cache rule.
         */
        public String getAppkey() {
            Object ref = this.appkey_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.appkey_ = s;
            return s;
        }

        /**
         * Bytes of field 9 (tag 74), cached in the slot.
         */
        private ByteString getAppkeyBytes() {
            Object ref = this.appkey_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.appkey_ = b;
            return b;
        }

        public String getPlatform() {
            Object ref = this.platform_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.platform_ = s;
            return s;
        }

        private ByteString getPlatformBytes() {
            Object ref = this.platform_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.platform_ = b;
            return b;
        }

        /**
         * Text of field 11, which is field 4 in Event.
         */
        public String getPro() {
            Object ref = this.pro_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.pro_ = s;
            return s;
        }

        private ByteString getProBytes() {
            Object ref = this.pro_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.pro_ = b;
            return b;
        }

        public String getGam() {
            Object ref = this.gam_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.gam_ = s;
            return s;
        }

        private ByteString getGamBytes() {
            Object ref = this.gam_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.gam_ = b;
            return b;
        }

        public String getGse() {
            Object ref = this.gse_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.gse_ = s;
            return s;
        }

        private ByteString getGseBytes() {
            Object ref = this.gse_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.gse_ = b;
            return b;
        }

        public String getRso() {
            Object ref = this.rso_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.rso_ = s;
            return s;
        }

        private ByteString getRsoBytes() {
            Object ref = this.rso_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.rso_ = b;
            return b;
        }

        public String getRsoDesc() {
            Object ref = this.rsoDesc_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.rsoDesc_ = s;
            return s;
        }

        private ByteString getRsoDescBytes() {
            Object ref = this.rsoDesc_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.rsoDesc_ = b;
            return b;
        }

        /**
         * Text of field 16; same decode-and-cache rule.
         */
        public String getCha() {
            Object ref = this.cha_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.cha_ = s;
            return s;
        }

        /**
         * Bytes of field 16, written under two-byte tag 130.
         */
        private ByteString getChaBytes() {
            Object ref = this.cha_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.cha_ = b;
            return b;
        }

        public String getChannelDesc() {
            Object ref = this.channelDesc_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.channelDesc_ = s;
            return s;
        }

        private ByteString getChannelDescBytes() {
            Object ref = this.channelDesc_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.channelDesc_ = b;
            return b;
        }

        public String getRef() {
            Object ref = this.ref_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.ref_ = s;
            return s;
        }

        private ByteString getRefBytes() {
            Object ref = this.ref_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ref_ = b;
            return b;
        }

        public String getRefDesc() {
            Object ref = this.refDesc_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.refDesc_ = s;
            return s;
        }

        private ByteString getRefDescBytes() {
            Object ref = this.refDesc_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.refDesc_ = b;
            return b;
        }

        public String getIve() {
            Object ref = this.ive_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.ive_ = s;
            return s;
        }

        private ByteString getIveBytes() {
            Object ref = this.ive_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ive_ = b;
            return b;
        }

        public String getUve() {
            Object ref = this.uve_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.uve_ = s;
            return s;
        }

        private ByteString getUveBytes() {
            Object ref = this.uve_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.uve_ = b;
            return b;
        }

        public String getBve() {
            Object ref = this.bve_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.bve_ = s;
            return s;
        }

        private ByteString getBveBytes() {
            Object ref = this.bve_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.bve_ = b;
            return b;
        }

        public String getLla() {
            Object ref = this.lla_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.lla_ = s;
            return s;
        }

        private ByteString getLlaBytes() {
            Object ref = this.lla_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.lla_ = b;
            return b;
        }

        /**
         * Text of field 24; same decode-and-cache rule.
         */
        public String getOs() {
            Object ref = this.os_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.os_ = s;
            return s;
        }

        private ByteString getOsBytes() {
            Object ref = this.os_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.os_ = b;
            return b;
        }

        public String getSco() {
            Object ref = this.sco_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.sco_ = s;
            return s;
        }

        private ByteString getScoBytes() {
            Object ref = this.sco_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sco_ = b;
            return b;
        }

        public String getSre() {
            Object ref = this.sre_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.sre_ = s;
            return s;
        }

        private ByteString getSreBytes() {
            Object ref = this.sre_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sre_ = b;
            return b;
        }

        public String getMachine() {
            Object ref = this.machine_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.machine_ = s;
            return s;
        }

        private ByteString getMachineBytes() {
            Object ref = this.machine_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.machine_ = b;
            return b;
        }

        public String getNetType() {
            Object ref = this.netType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.netType_ = s;
            return s;
        }

        private ByteString getNetTypeBytes() {
            Object ref = this.netType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.netType_ = b;
            return b;
        }

        /**
         * Text of field 29; same decode-and-cache rule.
         */
        public String getSdkVer() {
            Object ref = this.sdkVer_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.sdkVer_ = s;
            return s;
        }

        private ByteString getSdkVerBytes() {
            Object ref = this.sdkVer_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sdkVer_ = b;
            return b;
        }

        /**
         * Text of field 30, the last string field; same decode-and-cache rule.
         */
        public String getAti() {
            Object ref = this.ati_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.ati_ = s;
            return s;
        }

        /**
         * Bytes of field 30, written under tag 242 = 30<<3 | 2.
         */
        private ByteString getAtiBytes() {
            Object ref = this.ati_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ati_ = b;
            return b;
        }

        /**
         * Returns the message's own list, which rejects changes.
         */
        public List<KeyValue> getExtList() {
            return this.ext_;
        }

        public List<? extends KeyValueOrBuilder> getExtOrBuilderList() {
            return this.ext_;
        }

        public int getExtCount() {
            return this.ext_.size();
        }

        /**
         * The index must be in 0..getExtCount()-1; List.get throws for anything else.
         */
        public KeyValue getExt(int index) {
            return this.ext_.get(index);
        }

        public KeyValueOrBuilder getExtOrBuilder(int index) {
            return this.ext_.get(index);
        }

        /**
         * Defaults for the default instance only: thirty empty strings and an empty ext list, with
         * no presence bit set.
         */
        private void initFields() {
            this.act_ = "";
            this.sessionId_ = "";
            this.dty_ = "";
            this.sessionType_ = "";
            this.mid_ = "";
            this.pas_ = "";
            this.yyuid_ = "";
            this.udbid_ = "";
            this.appkey_ = "";
            this.platform_ = "";
            this.pro_ = "";
            this.gam_ = "";
            this.gse_ = "";
            this.rso_ = "";
            this.rsoDesc_ = "";
            this.cha_ = "";
            this.channelDesc_ = "";
            this.ref_ = "";
            this.refDesc_ = "";
            this.ive_ = "";
            this.uve_ = "";
            this.bve_ = "";
            this.lla_ = "";
            this.os_ = "";
            this.sco_ = "";
            this.sre_ = "";
            this.machine_ = "";
            this.netType_ = "";
            this.sdkVer_ = "";
            this.ati_ = "";
            this.ext_ = Collections.emptyList();
        }

        private SessionData(SessionData$Builder builder) {
            super(builder);
            // Needed here as well, because the field declaration has no initializer.
            this.memoizedSerializedSize = -1;
        }

        public final boolean isInitialized() {
            // No field is required, so the first call records 1 and returns true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                if (isInitialized == (byte) 1) {
                    return true;
                }
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Emits the set fields in number order 1 to 30, then every extra as field 31.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // The size pass runs first, caching each set field's bytes and each extra's size for
            // the length prefixes written below.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getActBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getSessionIdBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getDtyBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, getSessionTypeBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, getMidBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeBytes(6, getPasBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeBytes(7, getYyuidBytes());
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeBytes(8, getUdbidBytes());
            }
            if ((this.bitField0_ & 256) == 256) {
                output.writeBytes(9, getAppkeyBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                output.writeBytes(10, getPlatformBytes());
            }
            if ((this.bitField0_ & 1024) == 1024) {
                output.writeBytes(11, getProBytes());
            }
            if ((this.bitField0_ & 2048) == 2048) {
                output.writeBytes(12, getGamBytes());
            }
            if ((this.bitField0_ & 4096) == 4096) {
                output.writeBytes(13, getGseBytes());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                output.writeBytes(14, getRsoBytes());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                output.writeBytes(15, getRsoDescBytes());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                // Field 16 is the first whose tag, 130, exceeds 127, so from here on each tag
                // takes two varint bytes.
                output.writeBytes(16, getChaBytes());
            }
            if ((this.bitField0_ & 65536) == 65536) {
                output.writeBytes(17, getChannelDescBytes());
            }
            if ((this.bitField0_ & 131072) == 131072) {
                output.writeBytes(18, getRefBytes());
            }
            if ((this.bitField0_ & 262144) == 262144) {
                output.writeBytes(19, getRefDescBytes());
            }
            if ((this.bitField0_ & 524288) == 524288) {
                output.writeBytes(20, getIveBytes());
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                output.writeBytes(21, getUveBytes());
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                output.writeBytes(22, getBveBytes());
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                output.writeBytes(23, getLlaBytes());
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                output.writeBytes(24, getOsBytes());
            }
            if ((this.bitField0_ & 16777216) == 16777216) {
                output.writeBytes(25, getScoBytes());
            }
            if ((this.bitField0_ & 33554432) == 33554432) {
                output.writeBytes(26, getSreBytes());
            }
            if ((this.bitField0_ & 67108864) == 67108864) {
                output.writeBytes(27, getMachineBytes());
            }
            if ((this.bitField0_ & 134217728) == 134217728) {
                output.writeBytes(28, getNetTypeBytes());
            }
            if ((this.bitField0_ & 268435456) == 268435456) {
                output.writeBytes(29, getSdkVerBytes());
            }
            if ((this.bitField0_ & 536870912) == 536870912) {
                output.writeBytes(30, getAtiBytes());
            }
            for (int i = 0; i < this.ext_.size(); i++) {
                // Tag 250 = 31<<3 | 2, two varint bytes, then the KeyValue's cached length and its
                // bytes.
                output.writeMessage(31, this.ext_.get(i));
            }
        }

        /**
         * Sums the same fields writeTo emits, under the same bit tests, so a parent's length
         * prefix matches the bytes written.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Adding 0 is the same as assignment, since size is still 0. For act "abc", 1 tag
                // + 1 length + 3 = 5.
                size = CodedOutputStream.computeBytesSize(1, getActBytes()) + 0;
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getSessionIdBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getDtyBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, getSessionTypeBytes());
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.computeBytesSize(5, getMidBytes());
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeBytesSize(6, getPasBytes());
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeBytesSize(7, getYyuidBytes());
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeBytesSize(8, getUdbidBytes());
            }
            if ((this.bitField0_ & 256) == 256) {
                size += CodedOutputStream.computeBytesSize(9, getAppkeyBytes());
            }
            if ((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream.computeBytesSize(10, getPlatformBytes());
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size += CodedOutputStream.computeBytesSize(11, getProBytes());
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size += CodedOutputStream.computeBytesSize(12, getGamBytes());
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size += CodedOutputStream.computeBytesSize(13, getGseBytes());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size += CodedOutputStream.computeBytesSize(14, getRsoBytes());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size += CodedOutputStream.computeBytesSize(15, getRsoDescBytes());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                // Two-byte tag: cha "abc" adds 2 + 1 + 3 = 6.
                size += CodedOutputStream.computeBytesSize(16, getChaBytes());
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size += CodedOutputStream.computeBytesSize(17, getChannelDescBytes());
            }
            if ((this.bitField0_ & 131072) == 131072) {
                size += CodedOutputStream.computeBytesSize(18, getRefBytes());
            }
            if ((this.bitField0_ & 262144) == 262144) {
                size += CodedOutputStream.computeBytesSize(19, getRefDescBytes());
            }
            if ((this.bitField0_ & 524288) == 524288) {
                size += CodedOutputStream.computeBytesSize(20, getIveBytes());
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                size += CodedOutputStream.computeBytesSize(21, getUveBytes());
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                size += CodedOutputStream.computeBytesSize(22, getBveBytes());
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                size += CodedOutputStream.computeBytesSize(23, getLlaBytes());
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                size += CodedOutputStream.computeBytesSize(24, getOsBytes());
            }
            if ((this.bitField0_ & 16777216) == 16777216) {
                size += CodedOutputStream.computeBytesSize(25, getScoBytes());
            }
            if ((this.bitField0_ & 33554432) == 33554432) {
                size += CodedOutputStream.computeBytesSize(26, getSreBytes());
            }
            if ((this.bitField0_ & 67108864) == 67108864) {
                size += CodedOutputStream.computeBytesSize(27, getMachineBytes());
            }
            if ((this.bitField0_ & 134217728) == 134217728) {
                size += CodedOutputStream.computeBytesSize(28, getNetTypeBytes());
            }
            if ((this.bitField0_ & 268435456) == 268435456) {
                size += CodedOutputStream.computeBytesSize(29, getSdkVerBytes());
            }
            if ((this.bitField0_ & 536870912) == 536870912) {
                size += CodedOutputStream.computeBytesSize(30, getAtiBytes());
            }
            for (int i = 0; i < this.ext_.size(); i++) {
                // A 6-byte KeyValue adds 2 tag bytes + 1 length byte + 6 = 9.
                size += CodedOutputStream.computeMessageSize(31, this.ext_.get(i));
            }
            // Cached, because the message does not change after it is built.
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            // Java serialization goes through the superclass, which replaces the object with a
            // form built from its serialized bytes.
            return super.writeReplace();
        }

        public static SessionData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            // Fresh builder, merge, then buildParsed; malformed bytes raise
            // InvalidProtocolBufferException.
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SessionData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static SessionData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static SessionData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static SessionData parseFrom(InputStream input) throws IOException {
            // Reads the stream to its end, so it is meant for a stream holding one session data.
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SessionData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static SessionData parseDelimitedFrom(InputStream input) throws IOException {
            SessionData$Builder builder = newBuilder();
            // False means the stream ended before a length prefix, reported as null.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static SessionData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SessionData$Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static SessionData parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static SessionData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static SessionData$Builder newBuilder() {
            return SessionData$Builder.create();
        }

        public SessionData$Builder newBuilderForType() {
            return newBuilder();
        }

        public static SessionData$Builder newBuilder(SessionData prototype) {
            // Starts from the prototype's set fields, copied as decoded Strings; its ext list is
            // adopted and copied only on the first addExt.
            return newBuilder().mergeFrom(prototype);
        }

        public SessionData$Builder toBuilder() {
            // Builder preloaded with this message; the message stays unchanged.
            return newBuilder(this);
        }
    }

    /**
     * Read access to session data; every getter of an unset field returns "".
     */
    public interface SessionDataOrBuilder extends MessageLiteOrBuilder {
        boolean hasAct();

        String getAct();

        boolean hasSessionId();

        String getSessionId();

        boolean hasDty();

        String getDty();

        boolean hasSessionType();

        String getSessionType();

        boolean hasMid();

        String getMid();

        boolean hasPas();

        String getPas();

        boolean hasYyuid();

        String getYyuid();

        boolean hasUdbid();

        String getUdbid();

        boolean hasAppkey();

        String getAppkey();

        boolean hasPlatform();

        String getPlatform();

        boolean hasPro();

        String getPro();

        boolean hasGam();

        String getGam();

        boolean hasGse();

        String getGse();

        boolean hasRso();

        String getRso();

        boolean hasRsoDesc();

        String getRsoDesc();

        boolean hasCha();

        String getCha();

        boolean hasChannelDesc();

        String getChannelDesc();

        boolean hasRef();

        String getRef();

        boolean hasRefDesc();

        String getRefDesc();

        boolean hasIve();

        String getIve();

        boolean hasUve();

        String getUve();

        boolean hasBve();

        String getBve();

        boolean hasLla();

        String getLla();

        boolean hasOs();

        String getOs();

        boolean hasSco();

        String getSco();

        boolean hasSre();

        String getSre();

        boolean hasMachine();

        String getMachine();

        boolean hasNetType();

        String getNetType();

        boolean hasSdkVer();

        String getSdkVer();

        boolean hasAti();

        String getAti();

        /**
         * Unmodifiable in both implementations: the message's list comes from buildPartial, and
         * the builder wraps its own.
         */
        List<KeyValue> getExtList();

        KeyValue getExt(int index);

        int getExtCount();
    }

    /**
     * Builder for {@link SessionData}: the 30 string fields and the repeated ext (field 31). A null
     * passed to a setter leaves that field unset (callers hand in values that may be missing).
     */
    public static final class SessionData$Builder extends GeneratedMessageLite.Builder<SessionData, SessionData$Builder>
            implements SessionDataOrBuilder {

        /**
         * Bits 0 to 29 mark set fields. Bit 30 (0x40000000) marks that ext_ is an ArrayList this
         * builder owns and may change in place; buildPartial strips it.
         */
        private int bitField0_;
        /**
         * Starts as "", matching the default message, so a fresh builder's getAct returns "" while
         * hasAct is false.
         */
        private Object act_ = "";
        private Object sessionId_ = "";
        private Object dty_ = "";
        private Object sessionType_ = "";
        private Object mid_ = "";
        private Object pas_ = "";
        private Object yyuid_ = "";
        private Object udbid_ = "";
        private Object appkey_ = "";
        private Object platform_ = "";
        private Object pro_ = "";
        private Object gam_ = "";
        private Object gse_ = "";
        private Object rso_ = "";
        private Object rsoDesc_ = "";
        private Object cha_ = "";
        private Object channelDesc_ = "";
        private Object ref_ = "";
        private Object refDesc_ = "";
        private Object ive_ = "";
        private Object uve_ = "";
        private Object bve_ = "";
        private Object lla_ = "";
        private Object os_ = "";
        private Object sco_ = "";
        private Object sre_ = "";
        private Object machine_ = "";
        private Object netType_ = "";
        private Object sdkVer_ = "";
        private Object ati_ = "";
        /**
         * Starts as the shared immutable empty list; ensureExtIsMutable swaps in a private
         * ArrayList before the first add.
         */
        private List<KeyValue> ext_ = Collections.emptyList();

        private SessionData$Builder() {
        }

        private static SessionData$Builder create() {
            return new SessionData$Builder();
        }

        public SessionData$Builder clone() {
            // buildPartial freezes the ext list and the copy adopts it. Both builders then lack
            // bit 30, so whichever adds first copies the list, and the two stay independent.
            return create().mergeFrom(buildPartial());
        }

        public SessionData getDefaultInstanceForType() {
            return SessionData.getDefaultInstance();
        }

        public SessionData build() {
            // With no required fields, isInitialized is true and build returns buildPartial's
            // message.
            SessionData result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Used by the parseFrom methods: a message that fails its check is reported as invalid input.
         */
        private SessionData buildParsed() throws InvalidProtocolBufferException {
            SessionData result = buildPartial();
            if (!result.isInitialized()) {
                // The failure is rethrown as InvalidProtocolBufferException so parse callers see a
                // single exception type.
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }
            return result;
        }

        /**
         * No field is required, so every builder is initialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        public SessionData$Builder clear() {
            // The inherited clear runs first. Then every slot returns to its default and all bits,
            // including ext ownership, drop to 0, so the next addExt copies the empty list.
            super.clear();
            act_ = "";
            sessionId_ = "";
            dty_ = "";
            sessionType_ = "";
            mid_ = "";
            pas_ = "";
            yyuid_ = "";
            udbid_ = "";
            appkey_ = "";
            platform_ = "";
            pro_ = "";
            gam_ = "";
            gse_ = "";
            rso_ = "";
            rsoDesc_ = "";
            cha_ = "";
            channelDesc_ = "";
            ref_ = "";
            refDesc_ = "";
            ive_ = "";
            uve_ = "";
            bve_ = "";
            lla_ = "";
            os_ = "";
            sco_ = "";
            sre_ = "";
            machine_ = "";
            netType_ = "";
            sdkVer_ = "";
            ati_ = "";
            ext_ = Collections.emptyList();
            bitField0_ = 0;
            return this;
        }

        /**
         * Copies the set bits and values into a new message. The builder stays usable: the ext list it
         * handed over is copied again before the next change.
         */
        public SessionData buildPartial() {
            // Goes through the builder constructor, then copies each slot. Strings and ByteStrings
            // are shared by reference, since neither can be changed.
            SessionData result = new SessionData(this);
            result.act_ = act_;
            result.sessionId_ = sessionId_;
            result.dty_ = dty_;
            result.sessionType_ = sessionType_;
            result.mid_ = mid_;
            result.pas_ = pas_;
            result.yyuid_ = yyuid_;
            result.udbid_ = udbid_;
            result.appkey_ = appkey_;
            result.platform_ = platform_;
            result.pro_ = pro_;
            result.gam_ = gam_;
            result.gse_ = gse_;
            result.rso_ = rso_;
            result.rsoDesc_ = rsoDesc_;
            result.cha_ = cha_;
            result.channelDesc_ = channelDesc_;
            result.ref_ = ref_;
            result.refDesc_ = refDesc_;
            result.ive_ = ive_;
            result.uve_ = uve_;
            result.bve_ = bve_;
            result.lla_ = lla_;
            result.os_ = os_;
            result.sco_ = sco_;
            result.sre_ = sre_;
            result.machine_ = machine_;
            result.netType_ = netType_;
            result.sdkVer_ = sdkVer_;
            result.ati_ = ati_;
            // If the builder owns a mutable list, it wraps the list as unmodifiable and gives up
            // ownership. The message and the builder then share it, and the builder's next addExt
            // copies it rather than altering the message.
            if ((bitField0_ & 0x40000000) == 0x40000000) {
                ext_ = Collections.unmodifiableList(ext_);
                bitField0_ &= ~0x40000000;
            }
            result.ext_ = ext_;
            // Mask 0x3fffffff keeps the presence bits 0 to 29 and drops the ownership bit, so
            // 0x40000003 becomes 0x3.
            result.bitField0_ = bitField0_ & 0x3fffffff;
            return result;
        }

        public SessionData$Builder mergeFrom(SessionData other) {
            // Identity test: merging the default instance changes nothing.
            if (other == SessionData.getDefaultInstance()) {
                return this;
            }
            // Only set fields are copied, and each passes through the other's getter and this
            // setter, so it arrives as a decoded String with its bit set. Unset fields keep the
            // builder's values.
            if (other.hasAct())
                setAct(other.getAct());
            if (other.hasSessionId())
                setSessionId(other.getSessionId());
            if (other.hasDty())
                setDty(other.getDty());
            if (other.hasSessionType())
                setSessionType(other.getSessionType());
            if (other.hasMid())
                setMid(other.getMid());
            if (other.hasPas())
                setPas(other.getPas());
            if (other.hasYyuid())
                setYyuid(other.getYyuid());
            if (other.hasUdbid())
                setUdbid(other.getUdbid());
            if (other.hasAppkey())
                setAppkey(other.getAppkey());
            if (other.hasPlatform())
                setPlatform(other.getPlatform());
            if (other.hasPro())
                setPro(other.getPro());
            if (other.hasGam())
                setGam(other.getGam());
            if (other.hasGse())
                setGse(other.getGse());
            if (other.hasRso())
                setRso(other.getRso());
            if (other.hasRsoDesc())
                setRsoDesc(other.getRsoDesc());
            if (other.hasCha())
                setCha(other.getCha());
            if (other.hasChannelDesc())
                setChannelDesc(other.getChannelDesc());
            if (other.hasRef())
                setRef(other.getRef());
            if (other.hasRefDesc())
                setRefDesc(other.getRefDesc());
            if (other.hasIve())
                setIve(other.getIve());
            if (other.hasUve())
                setUve(other.getUve());
            if (other.hasBve())
                setBve(other.getBve());
            if (other.hasLla())
                setLla(other.getLla());
            if (other.hasOs())
                setOs(other.getOs());
            if (other.hasSco())
                setSco(other.getSco());
            if (other.hasSre())
                setSre(other.getSre());
            if (other.hasMachine())
                setMachine(other.getMachine());
            if (other.hasNetType())
                setNetType(other.getNetType());
            if (other.hasSdkVer())
                setSdkVer(other.getSdkVer());
            if (other.hasAti())
                setAti(other.getAti());
            // Extras are appended. An empty builder adopts the other's list without copying and
            // clears bit 30, so a later add copies it first; otherwise the builder makes its list
            // private and adds the new entries after its own.
            if (!other.ext_.isEmpty()) {
                if (ext_.isEmpty()) {
                    ext_ = other.ext_;
                    bitField0_ &= ~0x40000000;
                } else {
                    ensureExtIsMutable();
                    ext_.addAll(other.ext_);
                }
            }
            return this;
        }

        /**
         * Reads fields until the end of the input (tag 0); unknown fields are skipped. Every field the
         * message writes is read back here, so a stored or received message parses whole.
         */
        public SessionData$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, or at the limit of a nested message,
                // which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Tag 10 = field 1 << 3 | wire type 2. If a field appears twice, the later value
                // wins.
                case 10:
                    bitField0_ |= 0x1;
                    // Stored as a ByteString; decoding waits for the first getter call.
                    act_ = input.readBytes();
                    break;
                case 18:
                    bitField0_ |= 0x2;
                    sessionId_ = input.readBytes();
                    break;
                case 26:
                    bitField0_ |= 0x4;
                    dty_ = input.readBytes();
                    break;
                case 34:
                    bitField0_ |= 0x8;
                    sessionType_ = input.readBytes();
                    break;
                case 42:
                    bitField0_ |= 0x10;
                    mid_ = input.readBytes();
                    break;
                case 50:
                    bitField0_ |= 0x20;
                    pas_ = input.readBytes();
                    break;
                case 58:
                    bitField0_ |= 0x40;
                    yyuid_ = input.readBytes();
                    break;
                case 66:
                    bitField0_ |= 0x80;
                    udbid_ = input.readBytes();
                    break;
                case 74:
                    bitField0_ |= 0x100;
                    appkey_ = input.readBytes();
                    break;
                case 82:
                    bitField0_ |= 0x200;
                    platform_ = input.readBytes();
                    break;
                case 90:
                    bitField0_ |= 0x400;
                    pro_ = input.readBytes();
                    break;
                case 98:
                    bitField0_ |= 0x800;
                    gam_ = input.readBytes();
                    break;
                case 106:
                    bitField0_ |= 0x1000;
                    gse_ = input.readBytes();
                    break;
                case 114:
                    bitField0_ |= 0x2000;
                    rso_ = input.readBytes();
                    break;
                case 122:
                    bitField0_ |= 0x4000;
                    rsoDesc_ = input.readBytes();
                    break;
                // Tag 130 = 16<<3 | 2, the first two-byte tag in this message.
                case 130:
                    bitField0_ |= 0x8000;
                    cha_ = input.readBytes();
                    break;
                case 138:
                    bitField0_ |= 0x10000;
                    channelDesc_ = input.readBytes();
                    break;
                case 146:
                    bitField0_ |= 0x20000;
                    ref_ = input.readBytes();
                    break;
                case 154:
                    bitField0_ |= 0x40000;
                    refDesc_ = input.readBytes();
                    break;
                case 162:
                    bitField0_ |= 0x80000;
                    ive_ = input.readBytes();
                    break;
                case 170:
                    bitField0_ |= 0x100000;
                    uve_ = input.readBytes();
                    break;
                case 178:
                    bitField0_ |= 0x200000;
                    bve_ = input.readBytes();
                    break;
                case 186:
                    bitField0_ |= 0x400000;
                    lla_ = input.readBytes();
                    break;
                case 194:
                    bitField0_ |= 0x800000;
                    os_ = input.readBytes();
                    break;
                case 202:
                    bitField0_ |= 0x1000000;
                    sco_ = input.readBytes();
                    break;
                case 210:
                    bitField0_ |= 0x2000000;
                    sre_ = input.readBytes();
                    break;
                case 218:
                    bitField0_ |= 0x4000000;
                    machine_ = input.readBytes();
                    break;
                case 226:
                    bitField0_ |= 0x8000000;
                    netType_ = input.readBytes();
                    break;
                case 234:
                    bitField0_ |= 0x10000000;
                    sdkVer_ = input.readBytes();
                    break;
                case 242:
                    bitField0_ |= 0x20000000;
                    ati_ = input.readBytes();
                    break;
                // Tag 250 = 31<<3 | 2: a nested KeyValue, read within its own length limit and
                // appended to ext.
                case 250: {
                    KeyValue$Builder subBuilder = KeyValue.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    // buildPartial is enough here, since KeyValue has no required fields to check.
                    addExt(subBuilder.buildPartial());
                    break;
                }
                default:
                    // Unknown tags are skipped. When the inherited parseUnknownField returns
                    // false, as for an end-group tag, reading stops and the builder is returned as
                    // it stands.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }

        public boolean hasAct() {
            return (bitField0_ & 0x1) == 0x1;
        }

        public String getAct() {
            // Slots hold a String from a setter or a ByteString from parsing; stringOf handles
            // both.
            return stringOf(act_);
        }

        public SessionData$Builder setAct(String value) {
            // null clears bit 0 and resets the slot to "", so passing null unsets the field, while
            // an empty string still sets the bit.
            bitField0_ = value == null ? bitField0_ & ~0x1 : bitField0_ | 0x1;
            act_ = value == null ? "" : value;
            return this;
        }

        public boolean hasSessionId() {
            return (bitField0_ & 0x2) == 0x2;
        }

        public String getSessionId() {
            return stringOf(sessionId_);
        }

        public SessionData$Builder setSessionId(String value) {
            // null clears bit 1 (0x2); any other value sets it.
            bitField0_ = value == null ? bitField0_ & ~0x2 : bitField0_ | 0x2;
            sessionId_ = value == null ? "" : value;
            return this;
        }

        public boolean hasDty() {
            return (bitField0_ & 0x4) == 0x4;
        }

        public String getDty() {
            return stringOf(dty_);
        }

        public SessionData$Builder setDty(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x4 : bitField0_ | 0x4;
            dty_ = value == null ? "" : value;
            return this;
        }

        public boolean hasSessionType() {
            return (bitField0_ & 0x8) == 0x8;
        }

        public String getSessionType() {
            return stringOf(sessionType_);
        }

        public SessionData$Builder setSessionType(String value) {
            // Bit 3 (0x8) for field 4; null unsets it.
            bitField0_ = value == null ? bitField0_ & ~0x8 : bitField0_ | 0x8;
            sessionType_ = value == null ? "" : value;
            return this;
        }

        public boolean hasMid() {
            return (bitField0_ & 0x10) == 0x10;
        }

        public String getMid() {
            return stringOf(mid_);
        }

        public SessionData$Builder setMid(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x10 : bitField0_ | 0x10;
            mid_ = value == null ? "" : value;
            return this;
        }

        public boolean hasPas() {
            return (bitField0_ & 0x20) == 0x20;
        }

        public String getPas() {
            return stringOf(pas_);
        }

        public SessionData$Builder setPas(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x20 : bitField0_ | 0x20;
            pas_ = value == null ? "" : value;
            return this;
        }

        public boolean hasYyuid() {
            return (bitField0_ & 0x40) == 0x40;
        }

        public String getYyuid() {
            return stringOf(yyuid_);
        }

        public SessionData$Builder setYyuid(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x40 : bitField0_ | 0x40;
            yyuid_ = value == null ? "" : value;
            return this;
        }

        public boolean hasUdbid() {
            return (bitField0_ & 0x80) == 0x80;
        }

        public String getUdbid() {
            return stringOf(udbid_);
        }

        public SessionData$Builder setUdbid(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x80 : bitField0_ | 0x80;
            udbid_ = value == null ? "" : value;
            return this;
        }

        public boolean hasAppkey() {
            return (bitField0_ & 0x100) == 0x100;
        }

        public String getAppkey() {
            return stringOf(appkey_);
        }

        public SessionData$Builder setAppkey(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x100 : bitField0_ | 0x100;
            appkey_ = value == null ? "" : value;
            return this;
        }

        public boolean hasPlatform() {
            return (bitField0_ & 0x200) == 0x200;
        }

        public String getPlatform() {
            return stringOf(platform_);
        }

        public SessionData$Builder setPlatform(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x200 : bitField0_ | 0x200;
            platform_ = value == null ? "" : value;
            return this;
        }

        public boolean hasPro() {
            return (bitField0_ & 0x400) == 0x400;
        }

        public String getPro() {
            return stringOf(pro_);
        }

        public SessionData$Builder setPro(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x400 : bitField0_ | 0x400;
            pro_ = value == null ? "" : value;
            return this;
        }

        public boolean hasGam() {
            return (bitField0_ & 0x800) == 0x800;
        }

        public String getGam() {
            return stringOf(gam_);
        }

        public SessionData$Builder setGam(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x800 : bitField0_ | 0x800;
            gam_ = value == null ? "" : value;
            return this;
        }

        public boolean hasGse() {
            return (bitField0_ & 0x1000) == 0x1000;
        }

        public String getGse() {
            return stringOf(gse_);
        }

        public SessionData$Builder setGse(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x1000 : bitField0_ | 0x1000;
            gse_ = value == null ? "" : value;
            return this;
        }

        public boolean hasRso() {
            return (bitField0_ & 0x2000) == 0x2000;
        }

        public String getRso() {
            return stringOf(rso_);
        }

        public SessionData$Builder setRso(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x2000 : bitField0_ | 0x2000;
            rso_ = value == null ? "" : value;
            return this;
        }

        public boolean hasRsoDesc() {
            return (bitField0_ & 0x4000) == 0x4000;
        }

        public String getRsoDesc() {
            return stringOf(rsoDesc_);
        }

        public SessionData$Builder setRsoDesc(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x4000 : bitField0_ | 0x4000;
            rsoDesc_ = value == null ? "" : value;
            return this;
        }

        public boolean hasCha() {
            return (bitField0_ & 0x8000) == 0x8000;
        }

        public String getCha() {
            return stringOf(cha_);
        }

        public SessionData$Builder setCha(String value) {
            // Bit 15 (0x8000) for field 16; null unsets it.
            bitField0_ = value == null ? bitField0_ & ~0x8000 : bitField0_ | 0x8000;
            cha_ = value == null ? "" : value;
            return this;
        }

        public boolean hasChannelDesc() {
            return (bitField0_ & 0x10000) == 0x10000;
        }

        public String getChannelDesc() {
            return stringOf(channelDesc_);
        }

        public SessionData$Builder setChannelDesc(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x10000 : bitField0_ | 0x10000;
            channelDesc_ = value == null ? "" : value;
            return this;
        }

        public boolean hasRef() {
            return (bitField0_ & 0x20000) == 0x20000;
        }

        public String getRef() {
            return stringOf(ref_);
        }

        public SessionData$Builder setRef(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x20000 : bitField0_ | 0x20000;
            ref_ = value == null ? "" : value;
            return this;
        }

        public boolean hasRefDesc() {
            return (bitField0_ & 0x40000) == 0x40000;
        }

        public String getRefDesc() {
            return stringOf(refDesc_);
        }

        public SessionData$Builder setRefDesc(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x40000 : bitField0_ | 0x40000;
            refDesc_ = value == null ? "" : value;
            return this;
        }

        public boolean hasIve() {
            return (bitField0_ & 0x80000) == 0x80000;
        }

        public String getIve() {
            return stringOf(ive_);
        }

        public SessionData$Builder setIve(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x80000 : bitField0_ | 0x80000;
            ive_ = value == null ? "" : value;
            return this;
        }

        public boolean hasUve() {
            return (bitField0_ & 0x100000) == 0x100000;
        }

        public String getUve() {
            return stringOf(uve_);
        }

        public SessionData$Builder setUve(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x100000 : bitField0_ | 0x100000;
            uve_ = value == null ? "" : value;
            return this;
        }

        public boolean hasBve() {
            return (bitField0_ & 0x200000) == 0x200000;
        }

        public String getBve() {
            return stringOf(bve_);
        }

        public SessionData$Builder setBve(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x200000 : bitField0_ | 0x200000;
            bve_ = value == null ? "" : value;
            return this;
        }

        public boolean hasLla() {
            return (bitField0_ & 0x400000) == 0x400000;
        }

        public String getLla() {
            return stringOf(lla_);
        }

        public SessionData$Builder setLla(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x400000 : bitField0_ | 0x400000;
            lla_ = value == null ? "" : value;
            return this;
        }

        public boolean hasOs() {
            return (bitField0_ & 0x800000) == 0x800000;
        }

        public String getOs() {
            return stringOf(os_);
        }

        public SessionData$Builder setOs(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x800000 : bitField0_ | 0x800000;
            os_ = value == null ? "" : value;
            return this;
        }

        public boolean hasSco() {
            return (bitField0_ & 0x1000000) == 0x1000000;
        }

        public String getSco() {
            return stringOf(sco_);
        }

        public SessionData$Builder setSco(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x1000000 : bitField0_ | 0x1000000;
            sco_ = value == null ? "" : value;
            return this;
        }

        public boolean hasSre() {
            return (bitField0_ & 0x2000000) == 0x2000000;
        }

        public String getSre() {
            return stringOf(sre_);
        }

        public SessionData$Builder setSre(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x2000000 : bitField0_ | 0x2000000;
            sre_ = value == null ? "" : value;
            return this;
        }

        public boolean hasMachine() {
            return (bitField0_ & 0x4000000) == 0x4000000;
        }

        public String getMachine() {
            return stringOf(machine_);
        }

        public SessionData$Builder setMachine(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x4000000 : bitField0_ | 0x4000000;
            machine_ = value == null ? "" : value;
            return this;
        }

        public boolean hasNetType() {
            return (bitField0_ & 0x8000000) == 0x8000000;
        }

        public String getNetType() {
            return stringOf(netType_);
        }

        public SessionData$Builder setNetType(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x8000000 : bitField0_ | 0x8000000;
            netType_ = value == null ? "" : value;
            return this;
        }

        public boolean hasSdkVer() {
            return (bitField0_ & 0x10000000) == 0x10000000;
        }

        public String getSdkVer() {
            return stringOf(sdkVer_);
        }

        public SessionData$Builder setSdkVer(String value) {
            // Bit 28 (0x10000000) for field 29; null unsets it.
            bitField0_ = value == null ? bitField0_ & ~0x10000000 : bitField0_ | 0x10000000;
            sdkVer_ = value == null ? "" : value;
            return this;
        }

        public boolean hasAti() {
            return (bitField0_ & 0x20000000) == 0x20000000;
        }

        public String getAti() {
            return stringOf(ati_);
        }

        public SessionData$Builder setAti(String value) {
            // Bit 29 (0x20000000) for field 30, the highest presence bit; bit 30 above it is the
            // list-ownership flag.
            bitField0_ = value == null ? bitField0_ & ~0x20000000 : bitField0_ | 0x20000000;
            ati_ = value == null ? "" : value;
            return this;
        }

        private void ensureExtIsMutable() {
            // Copies the current list, whether the empty default, a list adopted in mergeFrom, or
            // one frozen by buildPartial, into a new ArrayList and marks it owned, so that no
            // built message sees the change.
            if ((bitField0_ & 0x40000000) != 0x40000000) {
                ext_ = new ArrayList<KeyValue>(ext_);
                bitField0_ |= 0x40000000;
            }
        }

        public List<KeyValue> getExtList() {
            // Wrapped so callers cannot bypass addExt and its copy-on-write step.
            return Collections.unmodifiableList(ext_);
        }

        public int getExtCount() {
            return ext_.size();
        }

        public KeyValue getExt(int index) {
            return ext_.get(index);
        }

        public SessionData$Builder addExt(KeyValue value) {
            // Null entries are refused before the list is touched, so the list holds no nulls for
            // writeTo to meet.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExtIsMutable();
            ext_.add(value);
            return this;
        }
    }

    /**
     * Builder for {@link Event}: the 13 string fields and the repeated ext (field 14). A null passed
     * to a setter leaves that field unset.
     */
    public static final class Event$Builder extends GeneratedMessageLite.Builder<Event, Event$Builder>
            implements EventOrBuilder {

        /**
         * Bits 0 to 12 mark set fields (field n is bit n-1). Bit 13 (0x2000) marks that ext_ is an
         * ArrayList this builder owns.
         */
        private int bitField0_;
        private Object act_ = "";
        private Object sessionId_ = "";
        private Object dty_ = "";
        private Object pro_ = "";
        private Object eid_ = "";
        private Object eidDesc_ = "";
        private Object dur_ = "";
        private Object num_ = "";
        private Object ati_ = "";
        private Object gam_ = "";
        private Object gse_ = "";
        private Object content_ = "";
        private Object contentid_ = "";
        /**
         * Starts as the shared empty list, copied by ensureExtIsMutable before the first add.
         */
        private List<KeyValue> ext_ = Collections.emptyList();

        private Event$Builder() {
        }

        private static Event$Builder create() {
            return new Event$Builder();
        }

        public Event$Builder clone() {
            // buildPartial freezes the ext list, and the copy adopts it without the ownership bit,
            // so each builder copies before its own first add.
            return create().mergeFrom(buildPartial());
        }

        public Event getDefaultInstanceForType() {
            return Event.getDefaultInstance();
        }

        public Event build() {
            // No field is required, so the check passes and the built event is returned.
            Event result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Used by the parseFrom methods: a message that fails its check is reported as invalid input.
         */
        private Event buildParsed() throws InvalidProtocolBufferException {
            Event result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }
            return result;
        }

        /**
         * No field is required, so every builder is initialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        public Event$Builder clear() {
            // The inherited clear runs, then every slot is reset and all bits go to 0, including
            // the ownership bit 0x2000.
            super.clear();
            act_ = "";
            sessionId_ = "";
            dty_ = "";
            pro_ = "";
            eid_ = "";
            eidDesc_ = "";
            dur_ = "";
            num_ = "";
            ati_ = "";
            gam_ = "";
            gse_ = "";
            content_ = "";
            contentid_ = "";
            ext_ = Collections.emptyList();
            bitField0_ = 0;
            return this;
        }

        /**
         * Copies the set bits and values into a new message. The builder stays usable: the ext list it
         * handed over is copied again before the next change.
         */
        public Event buildPartial() {
            // Slots are copied by reference; String and ByteString cannot be changed, so sharing
            // them is fine.
            Event result = new Event(this);
            result.act_ = act_;
            result.sessionId_ = sessionId_;
            result.dty_ = dty_;
            result.pro_ = pro_;
            result.eid_ = eid_;
            result.eidDesc_ = eidDesc_;
            result.dur_ = dur_;
            result.num_ = num_;
            result.ati_ = ati_;
            result.gam_ = gam_;
            result.gse_ = gse_;
            result.content_ = content_;
            result.contentid_ = contentid_;
            // An owned list is wrapped as unmodifiable and ownership is dropped, so the builder's
            // next addExt copies it instead of changing the built event.
            if ((bitField0_ & 0x2000) == 0x2000) {
                ext_ = Collections.unmodifiableList(ext_);
                bitField0_ &= ~0x2000;
            }
            result.ext_ = ext_;
            // 0x1fff keeps bits 0 to 12 and drops the ownership bit 0x2000; 0x2005 becomes 0x5.
            result.bitField0_ = bitField0_ & 0x1fff;
            return result;
        }

        public Event$Builder mergeFrom(Event other) {
            if (other == Event.getDefaultInstance()) {
                return this;
            }
            // Only set fields are copied, each as decoded text through the other's getter, which
            // also sets this builder's bit.
            if (other.hasAct())
                setAct(other.getAct());
            if (other.hasSessionId())
                setSessionId(other.getSessionId());
            if (other.hasDty())
                setDty(other.getDty());
            if (other.hasPro())
                setPro(other.getPro());
            if (other.hasEid())
                setEid(other.getEid());
            if (other.hasEidDesc())
                setEidDesc(other.getEidDesc());
            if (other.hasDur())
                setDur(other.getDur());
            if (other.hasNum())
                setNum(other.getNum());
            if (other.hasAti())
                setAti(other.getAti());
            if (other.hasGam())
                setGam(other.getGam());
            if (other.hasGse())
                setGse(other.getGse());
            if (other.hasContent())
                setContent(other.getContent());
            if (other.hasContentid())
                setContentid(other.getContentid());
            // An empty builder adopts the other list as is and clears 0x2000; otherwise the
            // builder makes its list private and appends.
            if (!other.ext_.isEmpty()) {
                if (ext_.isEmpty()) {
                    ext_ = other.ext_;
                    bitField0_ &= ~0x2000;
                } else {
                    ensureExtIsMutable();
                    ext_.addAll(other.ext_);
                }
            }
            return this;
        }

        /**
         * Reads fields until the end of the input (tag 0); unknown fields are skipped. Every field the
         * message writes is read back here, so a stored or received message parses whole.
         */
        public Event$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Tag 10 = 1<<3 | 2. A later occurrence of the same field replaces the earlier
                // value.
                case 10:
                    bitField0_ |= 0x1;
                    act_ = input.readBytes();
                    break;
                case 18:
                    bitField0_ |= 0x2;
                    sessionId_ = input.readBytes();
                    break;
                case 26:
                    bitField0_ |= 0x4;
                    dty_ = input.readBytes();
                    break;
                case 34:
                    bitField0_ |= 0x8;
                    pro_ = input.readBytes();
                    break;
                case 42:
                    bitField0_ |= 0x10;
                    eid_ = input.readBytes();
                    break;
                case 50:
                    bitField0_ |= 0x20;
                    eidDesc_ = input.readBytes();
                    break;
                case 58:
                    bitField0_ |= 0x40;
                    dur_ = input.readBytes();
                    break;
                case 66:
                    bitField0_ |= 0x80;
                    num_ = input.readBytes();
                    break;
                case 74:
                    bitField0_ |= 0x100;
                    ati_ = input.readBytes();
                    break;
                case 82:
                    bitField0_ |= 0x200;
                    gam_ = input.readBytes();
                    break;
                case 90:
                    bitField0_ |= 0x400;
                    gse_ = input.readBytes();
                    break;
                case 98:
                    bitField0_ |= 0x800;
                    content_ = input.readBytes();
                    break;
                case 106:
                    bitField0_ |= 0x1000;
                    contentid_ = input.readBytes();
                    break;
                // Tag 114 = 14<<3 | 2: one nested KeyValue per occurrence, appended in input
                // order.
                case 114: {
                    KeyValue$Builder subBuilder = KeyValue.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addExt(subBuilder.buildPartial());
                    break;
                }
                default:
                    // Unknown tags are skipped; a false result from parseUnknownField, as for an
                    // end-group tag, stops reading.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }

        public boolean hasAct() {
            return (bitField0_ & 0x1) == 0x1;
        }

        public String getAct() {
            // Works for either slot form, and does not cache.
            return stringOf(act_);
        }

        public Event$Builder setAct(String value) {
            // null clears bit 0 and stores ""; an empty string still marks the field present.
            bitField0_ = value == null ? bitField0_ & ~0x1 : bitField0_ | 0x1;
            act_ = value == null ? "" : value;
            return this;
        }

        public boolean hasSessionId() {
            return (bitField0_ & 0x2) == 0x2;
        }

        public String getSessionId() {
            return stringOf(sessionId_);
        }

        public Event$Builder setSessionId(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x2 : bitField0_ | 0x2;
            sessionId_ = value == null ? "" : value;
            return this;
        }

        public boolean hasDty() {
            return (bitField0_ & 0x4) == 0x4;
        }

        public String getDty() {
            return stringOf(dty_);
        }

        public Event$Builder setDty(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x4 : bitField0_ | 0x4;
            dty_ = value == null ? "" : value;
            return this;
        }

        public boolean hasPro() {
            return (bitField0_ & 0x8) == 0x8;
        }

        public String getPro() {
            return stringOf(pro_);
        }

        public Event$Builder setPro(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x8 : bitField0_ | 0x8;
            pro_ = value == null ? "" : value;
            return this;
        }

        public boolean hasEid() {
            return (bitField0_ & 0x10) == 0x10;
        }

        public String getEid() {
            return stringOf(eid_);
        }

        public Event$Builder setEid(String value) {
            // Bit 4 (0x10) for field 5; null unsets it.
            bitField0_ = value == null ? bitField0_ & ~0x10 : bitField0_ | 0x10;
            eid_ = value == null ? "" : value;
            return this;
        }

        public boolean hasEidDesc() {
            return (bitField0_ & 0x20) == 0x20;
        }

        public String getEidDesc() {
            return stringOf(eidDesc_);
        }

        public Event$Builder setEidDesc(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x20 : bitField0_ | 0x20;
            eidDesc_ = value == null ? "" : value;
            return this;
        }

        public boolean hasDur() {
            return (bitField0_ & 0x40) == 0x40;
        }

        public String getDur() {
            return stringOf(dur_);
        }

        public Event$Builder setDur(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x40 : bitField0_ | 0x40;
            dur_ = value == null ? "" : value;
            return this;
        }

        public boolean hasNum() {
            return (bitField0_ & 0x80) == 0x80;
        }

        public String getNum() {
            return stringOf(num_);
        }

        public Event$Builder setNum(String value) {
            // Bit 7 (0x80) for field 8; the value is kept as text, as given.
            bitField0_ = value == null ? bitField0_ & ~0x80 : bitField0_ | 0x80;
            num_ = value == null ? "" : value;
            return this;
        }

        public boolean hasAti() {
            return (bitField0_ & 0x100) == 0x100;
        }

        public String getAti() {
            return stringOf(ati_);
        }

        public Event$Builder setAti(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x100 : bitField0_ | 0x100;
            ati_ = value == null ? "" : value;
            return this;
        }

        public boolean hasGam() {
            return (bitField0_ & 0x200) == 0x200;
        }

        public String getGam() {
            return stringOf(gam_);
        }

        public Event$Builder setGam(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x200 : bitField0_ | 0x200;
            gam_ = value == null ? "" : value;
            return this;
        }

        public boolean hasGse() {
            return (bitField0_ & 0x400) == 0x400;
        }

        public String getGse() {
            return stringOf(gse_);
        }

        public Event$Builder setGse(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x400 : bitField0_ | 0x400;
            gse_ = value == null ? "" : value;
            return this;
        }

        public boolean hasContent() {
            return (bitField0_ & 0x800) == 0x800;
        }

        public String getContent() {
            return stringOf(content_);
        }

        public Event$Builder setContent(String value) {
            bitField0_ = value == null ? bitField0_ & ~0x800 : bitField0_ | 0x800;
            content_ = value == null ? "" : value;
            return this;
        }

        public boolean hasContentid() {
            return (bitField0_ & 0x1000) == 0x1000;
        }

        public String getContentid() {
            return stringOf(contentid_);
        }

        public Event$Builder setContentid(String value) {
            // Bit 12 (0x1000) for field 13, the highest presence bit; 0x2000 above it is the
            // ownership flag.
            bitField0_ = value == null ? bitField0_ & ~0x1000 : bitField0_ | 0x1000;
            contentid_ = value == null ? "" : value;
            return this;
        }

        private void ensureExtIsMutable() {
            // Copies the current list into a new ArrayList the first time this builder changes it
            // after creation, a build, or adopting another list.
            if ((bitField0_ & 0x2000) != 0x2000) {
                ext_ = new ArrayList<KeyValue>(ext_);
                bitField0_ |= 0x2000;
            }
        }

        public List<KeyValue> getExtList() {
            // Wrapped so callers must go through addExt.
            return Collections.unmodifiableList(ext_);
        }

        public int getExtCount() {
            return ext_.size();
        }

        public KeyValue getExt(int index) {
            return ext_.get(index);
        }

        public Event$Builder addExt(KeyValue value) {
            // Nulls are refused before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExtIsMutable();
            ext_.add(value);
            return this;
        }
    }

    /**
     * Builder for {@link DataPackage}.
     */
    public static final class DataPackage$Builder extends GeneratedMessageLite.Builder<DataPackage, DataPackage$Builder>
            implements DataPackageOrBuilder {
        /**
         * Only bit 0 is used, and it marks sessionMessage_ as an ArrayList this builder owns;
         * there are no presence bits, since the field is repeated.
         */
        private int bitField0_;
        /**
         * Starts as the shared empty list and is copied before the first change.
         */
        private List<SessionMessage> sessionMessage_ = Collections.emptyList();

        private DataPackage$Builder() {
        }

        private static DataPackage$Builder create() {
            return new DataPackage$Builder();
        }

        public DataPackage$Builder clone() {
            // The copy adopts the list frozen by buildPartial, and each builder copies again
            // before its own first change.
            return create().mergeFrom(buildPartial());
        }

        public DataPackage getDefaultInstanceForType() {
            return DataPackage.getDefaultInstance();
        }

        public DataPackage build() {
            DataPackage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Used by the parseFrom methods: a message that fails its check is reported as invalid input.
         */
        private DataPackage buildParsed() throws InvalidProtocolBufferException {
            DataPackage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }
            return result;
        }

        /**
         * No field is required, so every builder is initialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        public DataPackage$Builder clear() {
            super.clear();
            // Back to the shared empty list with ownership cleared, so the next add allocates a
            // new ArrayList.
            sessionMessage_ = Collections.emptyList();
            bitField0_ = 0;
            return this;
        }

        public DataPackage buildPartial() {
            DataPackage result = new DataPackage(this);
            // An owned list is wrapped as unmodifiable and ownership is dropped, so later adds on
            // this builder copy it rather than change the built package.
            if ((bitField0_ & 0x1) == 0x1) {
                sessionMessage_ = Collections.unmodifiableList(sessionMessage_);
                bitField0_ &= ~0x1;
            }
            // DataPackage has no presence bits to copy, so the list is the only state handed over.
            result.sessionMessage_ = sessionMessage_;
            return result;
        }

        /**
         * The other package's session messages are appended after those held.
         */
        public DataPackage$Builder mergeFrom(DataPackage other) {
            if (other == DataPackage.getDefaultInstance()) {
                return this;
            }
            // An empty builder adopts the other list by reference with ownership cleared;
            // otherwise the builder copies its list if needed and appends.
            if (!other.sessionMessage_.isEmpty()) {
                if (sessionMessage_.isEmpty()) {
                    sessionMessage_ = other.sessionMessage_;
                    bitField0_ &= ~0x1;
                } else {
                    ensureSessionMessageIsMutable();
                    sessionMessage_.addAll(other.sessionMessage_);
                }
            }
            return this;
        }

        /**
         * Reads fields until the end of the input (tag 0); unknown fields are skipped. Every field the
         * message writes is read back here, so a stored or received message parses whole.
         */
        public DataPackage$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Tag 10 = 1<<3 | 2: each entry is one session message, read within its length
                // limit and appended in input order.
                case 10: {
                    SessionMessage$Builder subBuilder = SessionMessage.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addSessionMessage(subBuilder.buildPartial());
                    break;
                }
                default:
                    // Unknown tags are skipped; a false result, as for an end-group tag, stops
                    // reading.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }

        private void ensureSessionMessageIsMutable() {
            // Copies the current list into a new ArrayList and marks it owned, unless this builder
            // already owns it.
            if ((bitField0_ & 0x1) != 0x1) {
                sessionMessage_ = new ArrayList<SessionMessage>(sessionMessage_);
                bitField0_ |= 0x1;
            }
        }

        public List<SessionMessage> getSessionMessageList() {
            // Wrapped so callers must go through addSessionMessage and setSessionMessage.
            return Collections.unmodifiableList(sessionMessage_);
        }

        public int getSessionMessageCount() {
            return sessionMessage_.size();
        }

        public SessionMessage getSessionMessage(int index) {
            return sessionMessage_.get(index);
        }

        public DataPackage$Builder addSessionMessage(SessionMessage value) {
            // Nulls are refused before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSessionMessageIsMutable();
            sessionMessage_.add(value);
            return this;
        }

        /**
         * Replaces the entry at index, which must be in 0..count-1; ArrayList.set throws
         * otherwise. The list is copied first if a built package still shares it.
         */
        public DataPackage$Builder setSessionMessage(int index, SessionMessage value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureSessionMessageIsMutable();
            sessionMessage_.set(index, value);
            return this;
        }
    }

    /**
     * One extra name/value pair of an event or a session (the ext fields): key is field 1, value field 2.
     */
    public static final class KeyValue extends GeneratedMessageLite implements KeyValueOrBuilder {
        /**
         * Tag bytes on the wire: 10 for the key and 18 for the value.
         */
        public static final int KEY_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 2;
        /**
         * Built before the static block below fills its slots with "".
         */
        private static final KeyValue defaultInstance = new KeyValue(true);
        private static final long serialVersionUID = 0L;
        /**
         * Bit 0 marks the key as set and bit 1 the value.
         */
        int bitField0_;
        /**
         * A String from a builder or a ByteString from the wire, converted by the getters below.
         */
        Object key_;
        Object value_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // Without initFields, the default's getKey and getValue would meet null slots.
            defaultInstance.initFields();
        }

        private KeyValue(KeyValue$Builder builder) {
            // Called only from KeyValue$Builder.buildPartial, which copies both slots and the bits
            // right after.
            super(builder);
        }

        private KeyValue(boolean noInit) {
        }

        public static KeyValue getDefaultInstance() {
            return defaultInstance;
        }

        public KeyValue getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Defaults for the default instance: both strings "" and no bit set.
         */
        private void initFields() {
            this.key_ = "";
            this.value_ = "";
        }

        public boolean hasKey() {
            // Set even when the key is "", so presence does not depend on content.
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasValue() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Bytes are decoded and cached only if they are valid UTF-8; invalid bytes stay in the
         * slot so writeTo re-emits them unchanged.
         */
        public String getKey() {
            Object ref = this.key_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String str = bytes.toStringUtf8();
            if (Internal.isValidUtf8(bytes)) {
                this.key_ = str;
            }
            return str;
        }

        /**
         * Same decode-and-cache rule as getKey.
         */
        public String getValue() {
            Object ref = this.value_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String str = bytes.toStringUtf8();
            if (Internal.isValidUtf8(bytes)) {
                this.value_ = str;
            }
            return str;
        }

        /**
         * Encodes once and caches the bytes for the size and write passes.
         */
        private ByteString getKeyBytes() {
            Object ref = this.key_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.key_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        private ByteString getValueBytes() {
            Object ref = this.value_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.value_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            // Returns the cached answer once one has been stored.
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            // No field is required, so the first check stores 1.
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // The size pass runs first and caches the encoded key and value used below.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                // Tag byte 10, a varint length, then the key's UTF-8 bytes.
                output.writeBytes(1, getKeyBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getValueBytes());
            }
        }

        /**
         * Key "a" and value "b" give (1 + 1 + 1) + (1 + 1 + 1) = 6 bytes; nothing set gives 0.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getValueBytes());
            }
            // Cached, because a built KeyValue does not change.
            this.memoizedSerializedSize = size;
            return size;
        }

        public static KeyValue$Builder newBuilder() {
            return KeyValue$Builder.create();
        }

        public static KeyValue$Builder newBuilder(KeyValue prototype) {
            // Starts from the prototype's set fields, copied as decoded text.
            return newBuilder().mergeFrom(prototype);
        }

        public KeyValue$Builder newBuilderForType() {
            return newBuilder();
        }

        public KeyValue$Builder toBuilder() {
            return newBuilder(this);
        }
    }

    /**
     * Read access to a key/value pair.
     */
    public interface KeyValueOrBuilder extends MessageLiteOrBuilder {
        boolean hasKey();

        String getKey();

        boolean hasValue();

        String getValue();
    }

    /**
     * Builder for {@link KeyValue}; it can be reused after build(). A null passed to a setter leaves
     * that field unset.
     */
    public static final class KeyValue$Builder extends GeneratedMessageLite.Builder<KeyValue, KeyValue$Builder>
            implements KeyValueOrBuilder {

        /**
         * Bits 0 and 1 mark key and value; there is no list to own.
         */
        private int bitField0_;
        private Object key_ = "";
        private Object value_ = "";

        private KeyValue$Builder() {
        }

        private static KeyValue$Builder create() {
            return new KeyValue$Builder();
        }

        public KeyValue$Builder clone() {
            // buildPartial followed by a merge copies only the set fields into the new builder.
            return create().mergeFrom(buildPartial());
        }

        public KeyValue getDefaultInstanceForType() {
            return KeyValue.getDefaultInstance();
        }

        public KeyValue build() {
            // No field is required, so the check passes.
            KeyValue result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Used by the parseFrom methods: a message that fails its check is reported as invalid input.
         */
        private KeyValue buildParsed() throws InvalidProtocolBufferException {
            KeyValue result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }
            return result;
        }

        /**
         * No field is required, so every builder is initialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        public KeyValue$Builder clear() {
            // Resets both slots to "" and clears both bits.
            super.clear();
            key_ = "";
            value_ = "";
            bitField0_ = 0;
            return this;
        }

        public KeyValue buildPartial() {
            KeyValue result = new KeyValue(this);
            result.key_ = key_;
            result.value_ = value_;
            // Mask 0x3 keeps the two presence bits.
            result.bitField0_ = bitField0_ & 0x3;
            return result;
        }

        public KeyValue$Builder mergeFrom(KeyValue other) {
            // Identity test: the default instance adds nothing.
            if (other == KeyValue.getDefaultInstance()) {
                return this;
            }
            // Each set field is copied through getter and setter, as decoded text.
            if (other.hasKey())
                setKey(other.getKey());
            if (other.hasValue())
                setValue(other.getValue());
            return this;
        }

        /**
         * Reads fields until the end of the input (tag 0); unknown fields are skipped. Every field the
         * message writes is read back here, so a stored or received message parses whole.
         */
        public KeyValue$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Tag 10 = 1<<3 | 2 for the key; a repeated key keeps the last value.
                case 10:
                    bitField0_ |= 0x1;
                    key_ = input.readBytes();
                    break;
                case 18:
                    bitField0_ |= 0x2;
                    value_ = input.readBytes();
                    break;
                default:
                    // Unknown tags are skipped; a false result, as for an end-group tag, stops
                    // reading.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }

        public boolean hasKey() {
            return (bitField0_ & 0x1) == 0x1;
        }

        public String getKey() {
            // Handles either slot form, without caching.
            return stringOf(key_);
        }

        public KeyValue$Builder setKey(String value) {
            // null clears bit 0 and stores ""; an empty string still sets the bit.
            bitField0_ = value == null ? bitField0_ & ~0x1 : bitField0_ | 0x1;
            key_ = value == null ? "" : value;
            return this;
        }

        public boolean hasValue() {
            return (bitField0_ & 0x2) == 0x2;
        }

        public String getValue() {
            return stringOf(value_);
        }

        public KeyValue$Builder setValue(String value) {
            // null clears bit 1 and stores "".
            bitField0_ = value == null ? bitField0_ & ~0x2 : bitField0_ | 0x2;
            value_ = value == null ? "" : value;
            return this;
        }
    }

    /**
     * One session in a data package: its session data (field 1) and the events recorded in it
     * (repeated field 2), in the order they were added.
     */
    public static final class SessionMessage extends GeneratedMessageLite implements SessionMessageOrBuilder {
        public static final int SESSION_DATA_FIELD_NUMBER = 1;
        public static final int EVENT_FIELD_NUMBER = 2;
        /**
         * Built before the static block sets its session data to the SessionData default.
         */
        private static final SessionMessage defaultInstance = new SessionMessage(true);
        private static final long serialVersionUID = 0L;
        /**
         * Bit 0 marks the session data as set; the event list needs no bit.
         */
        int bitField0_;
        SessionData sessionData_;
        /**
         * Shared with the building builder and never changed after build.
         */
        List<Event> event_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // initFields has to run for the default's session data and event list to be non-null.
            defaultInstance.initFields();
        }

        private SessionMessage(SessionMessage$Builder builder) {
            // Only SessionMessage$Builder.buildPartial calls this.
            super(builder);
        }

        private SessionMessage(boolean noInit) {
        }

        public static SessionMessage getDefaultInstance() {
            return defaultInstance;
        }

        public SessionMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {
            // This also forces SessionData's static setup, so its default instance exists first.
            this.sessionData_ = SessionData.getDefaultInstance();
            this.event_ = Collections.emptyList();
        }

        public boolean hasSessionData() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns the SessionData default, not null, when hasSessionData is false.
         */
        public SessionData getSessionData() {
            return this.sessionData_;
        }

        /**
         * Returns the message's own list, which rejects changes.
         */
        public List<Event> getEventList() {
            return this.event_;
        }

        public int getEventCount() {
            return this.event_.size();
        }

        /**
         * The index must be in 0..getEventCount()-1.
         */
        public Event getEvent(int index) {
            return this.event_.get(index);
        }

        public final boolean isInitialized() {
            // No field is required, so the first call stores 1 and later calls read it.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // The size pass first caches the nested sizes needed for the length prefixes below.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                // Written only when bit 0 is set. A set but empty SessionData still costs 2 bytes:
                // tag 10 and length 0.
                output.writeMessage(1, this.sessionData_);
            }
            for (int i = 0; i < this.event_.size(); i++) {
                // Tag 18 = 2<<3 | 2, one entry per event in list order.
                output.writeMessage(2, this.event_.get(i));
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // A 30-byte SessionData adds 1 tag + 1 length + 30 = 32.
                size += CodedOutputStream.computeMessageSize(1, this.sessionData_);
            }
            for (int i = 0; i < this.event_.size(); i++) {
                // Each event adds its tag byte, its length varint and its cached size.
                size += CodedOutputStream.computeMessageSize(2, this.event_.get(i));
            }
            // Cached, because a built SessionMessage does not change.
            this.memoizedSerializedSize = size;
            return size;
        }

        public static SessionMessage$Builder newBuilder() {
            return SessionMessage$Builder.create();
        }

        public static SessionMessage$Builder newBuilder(SessionMessage prototype) {
            // The prototype's session data is merged into the empty builder, which simply takes
            // it, and its event list is adopted by reference.
            return newBuilder().mergeFrom(prototype);
        }

        public SessionMessage$Builder newBuilderForType() {
            return newBuilder();
        }

        public SessionMessage$Builder toBuilder() {
            return newBuilder(this);
        }
    }

    /**
     * Read access to a session message: its session data and its events, indexed from zero.
     */
    public interface SessionMessageOrBuilder extends MessageLiteOrBuilder {
        boolean hasSessionData();

        SessionData getSessionData();

        List<Event> getEventList();

        Event getEvent(int index);

        int getEventCount();
    }

    /**
     * Builder for {@link SessionMessage}.
     */
    public static final class SessionMessage$Builder extends GeneratedMessageLite.Builder<SessionMessage, SessionMessage$Builder>
            implements SessionMessageOrBuilder {
        /**
         * Bit 0 marks session data as set; bit 1 (0x2) marks event_ as an ArrayList this builder
         * owns.
         */
        private int bitField0_;
        /**
         * Starts as the SessionData default so getSessionData never returns null.
         */
        private SessionData sessionData_ = SessionData.getDefaultInstance();
        /**
         * Starts as the shared empty list, copied before the first add.
         */
        private List<Event> event_ = Collections.emptyList();

        private SessionMessage$Builder() {
        }

        private static SessionMessage$Builder create() {
            return new SessionMessage$Builder();
        }

        public SessionMessage$Builder clone() {
            // The copy takes over the frozen event list and the session data reference, and each
            // builder copies the list again before its own first add.
            return create().mergeFrom(buildPartial());
        }

        public SessionMessage getDefaultInstanceForType() {
            return SessionMessage.getDefaultInstance();
        }

        public SessionMessage build() {
            // No field is required, so the check passes.
            SessionMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Used by the parseFrom methods: a message that fails its check is reported as invalid input.
         */
        private SessionMessage buildParsed() throws InvalidProtocolBufferException {
            SessionMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
            }
            return result;
        }

        /**
         * No field is required, so every builder is initialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        public SessionMessage$Builder clear() {
            super.clear();
            // Back to the SessionData default with both bits cleared.
            sessionData_ = SessionData.getDefaultInstance();
            event_ = Collections.emptyList();
            bitField0_ = 0;
            return this;
        }

        public SessionMessage buildPartial() {
            SessionMessage result = new SessionMessage(this);
            // The SessionData is shared by reference; it does not change after it is built.
            result.sessionData_ = sessionData_;
            if ((bitField0_ & 0x2) == 0x2) {
                // An owned list is wrapped and ownership is dropped, so the builder's next
                // addEvent copies it rather than change the built message.
                event_ = Collections.unmodifiableList(event_);
                bitField0_ &= ~0x2;
            }
            result.event_ = event_;
            // Mask 0x1 keeps the presence bit and drops the ownership bit 0x2.
            result.bitField0_ = bitField0_ & 0x1;
            return result;
        }

        /**
         * Session data is merged field by field into what is held; events are appended.
         */
        public SessionMessage$Builder mergeFrom(SessionMessage other) {
            if (other == SessionMessage.getDefaultInstance()) {
                return this;
            }
            // Fields merge into the held data rather than replacing it, via mergeSessionData.
            if (other.hasSessionData()) {
                mergeSessionData(other.getSessionData());
            }
            if (!other.event_.isEmpty()) {
                // An empty builder adopts the other list by reference with ownership cleared;
                // otherwise the builder makes its list private and appends.
                if (event_.isEmpty()) {
                    event_ = other.event_;
                    bitField0_ &= ~0x2;
                } else {
                    ensureEventIsMutable();
                    event_.addAll(other.event_);
                }
            }
            return this;
        }

        /**
         * Reads fields until the end of the input (tag 0); unknown fields are skipped. Every field the
         * message writes is read back here, so a stored or received message parses whole.
         */
        public SessionMessage$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // A second field-1 entry in the same input merges into the first rather than
                    // replacing it, because the sub-builder is seeded with the held session data
                    // before reading.
                    SessionData$Builder subBuilder = SessionData.newBuilder();
                    if (hasSessionData()) {
                        subBuilder.mergeFrom(getSessionData());
                    }
                    input.readMessage(subBuilder, extensionRegistry);
                    // setSessionData replaces the held data, but the merged sub-builder already
                    // contains the old fields. For example, act "a" read first and sessionId "s"
                    // read second yields both.
                    setSessionData(subBuilder.buildPartial());
                    break;
                }
                case 18: {
                    // Tag 18: each event is read within its length limit and appended in input
                    // order.
                    Event$Builder subBuilder = Event.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addEvent(subBuilder.buildPartial());
                    break;
                }
                default:
                    // Unknown tags are skipped; a false result, as for an end-group tag, stops
                    // reading.
                    if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }

        public boolean hasSessionData() {
            return (bitField0_ & 0x1) == 0x1;
        }

        public SessionData getSessionData() {
            // Returns the SessionData default until something is set or merged.
            return sessionData_;
        }

        /**
         * Replaces the session data held.
         */
        public SessionMessage$Builder setSessionData(SessionData value) {
            if (value == null) {
                throw new NullPointerException();
            }
            sessionData_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public SessionMessage$Builder mergeSessionData(SessionData value) {
            // Merges only when real data is already held: set fields of value overwrite, unset
            // ones keep the held values, and extras are appended. Otherwise value is taken as is.
            if ((bitField0_ & 0x1) == 0x1 && sessionData_ != SessionData.getDefaultInstance()) {
                sessionData_ = SessionData.newBuilder(sessionData_).mergeFrom(value).buildPartial();
            } else {
                sessionData_ = value;
            }
            // The bit is set in both branches, so a merged default still counts as present and
            // writeTo emits it.
            bitField0_ |= 0x1;
            return this;
        }

        private void ensureEventIsMutable() {
            // Copies the current list into a new ArrayList the first time this builder changes it
            // after creation, a build, or adopting another list.
            if ((bitField0_ & 0x2) != 0x2) {
                event_ = new ArrayList<Event>(event_);
                bitField0_ |= 0x2;
            }
        }

        public List<Event> getEventList() {
            // Wrapped so callers must go through addEvent and addAllEvent.
            return Collections.unmodifiableList(event_);
        }

        public int getEventCount() {
            return event_.size();
        }

        public Event getEvent(int index) {
            return event_.get(index);
        }

        public SessionMessage$Builder addEvent(Event value) {
            // Nulls are refused before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventIsMutable();
            event_.add(value);
            return this;
        }

        public SessionMessage$Builder addAllEvent(Iterable<? extends Event> values) {
            // The list is made private before the inherited addAll appends each value in iteration
            // order, even when values is empty.
            ensureEventIsMutable();
            addAll(values, event_);
            return this;
        }
    }
}
