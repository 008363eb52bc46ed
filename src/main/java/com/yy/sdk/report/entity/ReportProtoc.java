package com.yy.sdk.report.entity;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import java.io.ObjectStreamException;

/**
 * Declares no extensions, so registerAllExtensions leaves the registry unchanged.
 */
public final class ReportProtoc {
  private ReportProtoc() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

    /**
     * Empty class with no fields, methods or behaviour.
     */
    static class 1 {
    }

    public static final class DataPackage extends GeneratedMessageLite implements
    		DataPackageOrBuilder {
    	/**
    	 * Shared immutable instance returned for every default request; its list stays empty.
    	 */
    	private static final DataPackage defaultInstance;
    	private static final long serialVersionUID = 0L;
    	/**
    	 * Never null once initFields or a builder has set it; the default instance holds an immutable
    	 * empty list.
    	 */
    	List<SessionMessage> sessionMessage_;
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

    	private DataPackage(
    			DataPackage$Builder builder) {
    		super(builder);
    	}

    	// Used only for the default instance; fields are set by initFields().
    	private DataPackage(boolean tag) {
    	}

    	static {
    		// initFields must run right after construction; otherwise sessionMessage_ stays null and
    		// every getter throws.
    		defaultInstance = new DataPackage(true);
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
    	 * Returns the same list with a wider element type, not a copy.
    	 */
    	public List<? extends SessionMessageOrBuilder> getSessionMessageOrBuilderList() {
    		return this.sessionMessage_;
    	}

    	@Override
    	public int getSessionMessageCount() {
    		return this.sessionMessage_.size();
    	}

    	@Override
    	public SessionMessage getSessionMessage(int i) {
    		// Throws IndexOutOfBoundsException when i is outside 0 to count minus one.
    		return this.sessionMessage_.get(i);
    	}

    	public SessionMessageOrBuilder getSessionMessageOrBuilder(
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

    	public static DataPackage parseFrom(
    			ByteString data) throws InvalidProtocolBufferException {
    		return ((DataPackage$Builder) newBuilder()
    				.mergeFrom(data)).buildParsed();
    	}

    	public static DataPackage parseFrom(
    			ByteString data, ExtensionRegistryLite extensionRegistry)
    			throws InvalidProtocolBufferException {
    		return ((DataPackage$Builder) newBuilder()
    				.mergeFrom(data, extensionRegistry)).buildParsed();
    	}

    	public static DataPackage parseFrom(
    			byte[] data) throws InvalidProtocolBufferException {
    		return ((DataPackage$Builder) newBuilder()
    				.mergeFrom(data)).buildParsed();
    	}

    	public static DataPackage parseFrom(
    			byte[] data, ExtensionRegistryLite extensionRegistry)
    			throws InvalidProtocolBufferException {
    		return ((DataPackage$Builder) newBuilder()
    				.mergeFrom(data, extensionRegistry)).buildParsed();
    	}

    	public static DataPackage parseFrom(
    			InputStream input) throws InvalidProtocolBufferException {
    		return ((DataPackage$Builder) newBuilder()
    				.mergeFrom(input)).buildParsed();
    	}

    	public static DataPackage parseFrom(
    			InputStream input, ExtensionRegistryLite extensionRegistry)
    			throws InvalidProtocolBufferException {
    		return ((DataPackage$Builder) newBuilder()
    				.mergeFrom(input, extensionRegistry)).buildParsed();
    	}

    	/**
    	 * Returns null, not an empty message, when the stream ends before any message starts.
    	 */
    	public static DataPackage parseDelimitedFrom(
    			InputStream input) throws IOException {
    		DataPackage$Builder builder = newBuilder();
    		if (builder.mergeDelimitedFrom(input)) {
    			return builder.buildParsed();
    		}
    		return null;
    	}

    	public static DataPackage parseDelimitedFrom(
    			InputStream input, ExtensionRegistryLite extensionRegistry)
    			throws IOException {
    		DataPackage$Builder builder = newBuilder();
    		if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
    			return builder.buildParsed();
    		}
    		return null;
    	}

    	public static DataPackage parseFrom(
    			CodedInputStream input) throws InvalidProtocolBufferException {
    		return ((DataPackage$Builder) newBuilder()
    				.mergeFrom(input)).buildParsed();
    	}

    	public static DataPackage parseFrom(
    			CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    			throws InvalidProtocolBufferException {
    		return newBuilder().mergeFrom(input, extensionRegistry)
    				.buildParsed();
    	}

    	public static DataPackage$Builder newBuilder() {
    		return DataPackage$Builder.create();
    	}

    	@Override
    	public DataPackage$Builder newBuilderForType() {
    		return newBuilder();
    	}

    	public static DataPackage$Builder newBuilder(
    			DataPackage prototype) {
    		return newBuilder().mergeFrom(prototype);
    	}

    	@Override
    	public DataPackage$Builder toBuilder() {
    		return newBuilder(this);
    	}
    }

    /**
     * Read access to the repeated session message field, indexed from zero.
     */
    public interface DataPackageOrBuilder extends MessageLiteOrBuilder {
    	List<SessionMessage> getSessionMessageList();

    	SessionMessage getSessionMessage(int i);

    	int getSessionMessageCount();
    }

    /**
     * Read-only report event. Every string field holds either a String or a UTF-8 ByteString and is
     * converted lazily in whichever direction is asked for. Which fields count as set is tracked
     * separately in bitField0_.
     */
    public static final class Event extends GeneratedMessageLite implements EventOrBuilder
    {
      /**
       * Wire tag numbers. They must match the peer's schema exactly, because changing one makes old
       * data decode into the wrong field.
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
      public static final int PRO_FIELD_NUMBER = 4;
      public static final int SESSION_ID_FIELD_NUMBER = 2;
      /**
       * Built with the no-init constructor and filled by the static block below. That order matters
       * because initFields must run after the instance exists.
       */
      private static final Event defaultInstance = new Event(true);
      private static final long serialVersionUID = 0L;
      Object act_;
      Object ati_;
      /**
       * Bit (n-1) marks field number n as set, for fields 1 to 13. For example, ati is field 9, so its
       * mask is 0x100. The repeated ext field has no bit.
       */
      int bitField0_;
      Object content_;
      Object contentid_;
      Object dty_;
      Object dur_;
      Object eidDesc_;
      Object eid_;
      List<KeyValue> ext_;
      Object gam_;
      Object gse_;
      Object num_;
      /**
       * -1 means not yet computed; 1 means initialized.
       */
      private byte memoizedIsInitialized = -1;
      /**
       * -1 means not yet computed. The cached value is only right if no field changes after the first
       * size call.
       */
      private int memoizedSerializedSize = -1;
      Object pro_;
      Object sessionId_;

      static
      {
        defaultInstance.initFields();
      }

      private Event(Event$Builder builder)
      {
        super(builder);
      }

      private Event(boolean noInit)
      {
      }

      public static Event getDefaultInstance()
      {
        return defaultInstance;
      }

      /**
       * Encodes the cached String once and stores the ByteString back in the field. Later
       * serializations then reuse the bytes instead of encoding again. The same pattern repeats for
       * every field below.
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
       * Unset fields read as "" and ext as an empty list. The set-bits stay 0, so nothing here is
       * written on the wire.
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

      /**
       * Returns null, not an exception, when the stream ends before a length prefix is read, so
       * callers can loop until null.
       */
      public static Event parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        Event$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry))
          return builder.buildParsed();
        return null;
      }

      public Event getDefaultInstanceForType()
      {
        return defaultInstance;
      }

      /**
       * Caches the decoded String only when the bytes are valid UTF-8. Invalid bytes are decoded again
       * on each call and the raw bytes are kept, so re-serializing sends them back unchanged. The
       * other string getters follow this rule.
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

      public KeyValue getExt(int index)
      {
        return this.ext_.get(index);
      }

      public int getExtCount()
      {
        return this.ext_.size();
      }

      /**
       * Returns the internal list itself; callers see the same instance the message writes.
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
       * A field set explicitly to "" still reports true, because only the bit decides. That is why
       * getAct() alone can't tell set from unset.
       */
      public boolean hasAct()
      {
        return (0x1 & this.bitField0_) == 1;
      }

      public boolean hasAti()
      {
        return (0x100 & this.bitField0_) == 256;
      }

      public boolean hasContent()
      {
        return (0x800 & this.bitField0_) == 2048;
      }

      public boolean hasContentid()
      {
        return (0x1000 & this.bitField0_) == 4096;
      }

      public boolean hasDty()
      {
        return (0x4 & this.bitField0_) == 4;
      }

      public boolean hasDur()
      {
        return (0x40 & this.bitField0_) == 64;
      }

      public boolean hasEid()
      {
        return (0x10 & this.bitField0_) == 16;
      }

      public boolean hasEidDesc()
      {
        return (0x20 & this.bitField0_) == 32;
      }

      public boolean hasGam()
      {
        return (0x200 & this.bitField0_) == 512;
      }

      public boolean hasGse()
      {
        return (0x400 & this.bitField0_) == 1024;
      }

      public boolean hasNum()
      {
        return (0x80 & this.bitField0_) == 128;
      }

      public boolean hasPro()
      {
        return (0x8 & this.bitField0_) == 8;
      }

      public boolean hasSessionId()
      {
        return (0x2 & this.bitField0_) == 2;
      }

      /**
       * The message has no required fields, so the check always ends at true. The cache only skips
       * repeating the check.
       */
      public final boolean isInitialized()
      {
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

      /**
       * Copies the prototype's fields into a new builder, so the prototype itself is never changed.
       */
      public static Event$Builder newBuilder(Event prototype)
      {
        return newBuilder().mergeFrom(prototype);
      }

      public static Event parseDelimitedFrom(InputStream input)
        throws IOException
      {
        Event$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input))
          return builder.buildParsed();
        return null;
      }

      public static Event parseFrom(ByteString data)
        throws InvalidProtocolBufferException
      {
        return ((Event$Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static Event parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return ((Event$Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public static Event parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException
      {
        return ((Event$Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static Event parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
      }

      public static Event parseFrom(InputStream input)
        throws InvalidProtocolBufferException
      {
        return ((Event$Builder)newBuilder().mergeFrom(input)).buildParsed();
      }

      public static Event parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return ((Event$Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
      }

      public static Event parseFrom(byte[] data)
        throws InvalidProtocolBufferException
      {
        return ((Event$Builder)newBuilder().mergeFrom(data)).buildParsed();
      }

      public static Event parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return ((Event$Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
      }

      public Event$Builder newBuilderForType()
      {
        return newBuilder();
      }

      public Event$Builder toBuilder()
      {
        return newBuilder(this);
      }

      public void writeTo(CodedOutputStream output)
        throws IOException
      {
        // Computes and caches the sizes first, including each ext message's size. Writing a nested
        // message needs that size for its length prefix.
        getSerializedSize();
        // Set fields are written in ascending tag order, with ext last. Unset fields take no bytes at
        // all.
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
        // One tag-14 entry per element, in list order. An empty list writes nothing.
        for (int i = 0; ; i++)
        {
          if (i >= this.ext_.size())
            return;
          output.writeMessage(14, this.ext_.get(i));
        }
      }

      /**
       * Keeps Java serialization going through the superclass's replacement object rather than this
       * class's fields.
       */
      protected Object writeReplace()
      {
        return super.writeReplace();
      }

      public int getSerializedSize()
      {
        // Returns the cached size, which assumes the fields have not changed since it was computed.
        int size = this.memoizedSerializedSize;
        if (size != -1)
          return size;
        size = 0;
        // Tag byte plus length varint plus payload. For example, act = "ab" at field 1 gives 1 + 1 + 2
        // = 4 bytes.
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
          if (i >= this.ext_.size())
          {
            this.memoizedSerializedSize = size;
            return size;
          }
          // Each element adds its tag, its length varint and its own serialized size.
          size += CodedOutputStream.computeMessageSize(14, this.ext_.get(i));
        }
      }
    }

    /**
     * Read view shared by the message and its builder. has* tells whether a field was set, since every
     * get* of an unset field returns "" rather than null.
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

      /**
       * Throws for an index outside 0 to getExtCount() - 1.
       */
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
     * Lite protobuf message with 30 optional string fields (numbers 1 to 30) and a repeated KeyValue
     * field ext (31). Each string field holds either a String or a ByteString, and readers convert
     * between the two lazily. Instances come from the builder, from parsing, or from the shared
     * default instance.
     */
    public static final class SessionData extends GeneratedMessageLite implements SessionDataOrBuilder {
        /**
         * Field numbers are part of the wire format. Changing one makes new data unreadable by
         * existing readers and old data misread.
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
         * Shared, immutable default instance returned by getDefaultInstance and
         * getDefaultInstanceForType.
         */
        private static final SessionData defaultInstance = new SessionData(true);
        Object act_;
        Object appkey_;
        Object ati_;
        /**
         * Presence bits for the 30 string fields. Bit n-1 stands for field number n, from act (1, mask
         * 1) to ati (30, mask 536870912). Field 31, ext, has no bit; its presence is the list size.
         * The int has room for only two more such fields.
         */
        int bitField0_;
        Object bve_;
        Object cha_;
        Object channelDesc_;
        Object dty_;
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
        /**
         * Cache for isInitialized: -1 means not yet checked.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means not yet computed. Both constructors set it to -1 so that the first
         * getSerializedSize call computes the size.
         */
        private int memoizedSerializedSize;

        static {
            // Must run after defaultInstance is assigned above. The noInit constructor leaves every
            // field null, and this fills in the defaults. Reordering the static members would make the
            // default instance's getters fail.
            defaultInstance.initFields();
        }

        public SessionData getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reports whether field 1 was set, not what its value is. A field set to its default value
         * still has its bit set and is still serialized.
         */
        public boolean hasAct() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasSessionId() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Used only for the default instance. Every field stays null until initFields runs from the
         * static block.
         */
        private SessionData(boolean noInit) {
            this.memoizedSerializedSize = -1;
        }

        public boolean hasDty() {
            return (this.bitField0_ & 4) == 4;
        }

        public static SessionData getDefaultInstance() {
            return defaultInstance;
        }

        public boolean hasSessionType() {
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
            return (this.bitField0_ & 536870912) == 536870912;
        }

        public String getAct() {
            Object ref = this.act_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            // A parsed string field arrives as a ByteString and is decoded here on first read. The
            // decoded String replaces the bytes only when they are valid UTF-8. Invalid bytes stay as
            // they are, so serializing again writes exactly the bytes that were received, while this
            // call keeps returning a lossy decoding each time. No locking is done; if two threads
            // race, both store an equivalent value.
            if (!Internal.isValidUtf8(bs)) {
                return s;
            }
            this.act_ = s;
            return s;
        }

        /**
         * The reverse of getAct. It encodes a String to UTF-8 once and keeps the ByteString, so sizing
         * and writing the same message reuse one encoding. After this, getAct has to decode again.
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
         * Same lazy decode-and-cache rule as getAct. Invalid UTF-8 is left as bytes.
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
         * Same encode-and-cache rule as getActBytes.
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
         * Returns the held list itself, not a copy. For a message whose ext was never set, that is the
         * immutable empty list from initFields.
         */
        public List<KeyValue> getExtList() {
            return this.ext_;
        }

        /**
         * The same list as getExtList. Each KeyValue also serves as its own KeyValueOrBuilder view.
         */
        public List<? extends KeyValueOrBuilder> getExtOrBuilderList() {
            return this.ext_;
        }

        public int getExtCount() {
            return this.ext_.size();
        }

        /**
         * Behaves as List.get, so an index outside 0 to getExtCount()-1 throws
         * IndexOutOfBoundsException.
         */
        public KeyValue getExt(int index) {
            return this.ext_.get(index);
        }

        public KeyValueOrBuilder getExtOrBuilder(int index) {
            return this.ext_.get(index);
        }

        /**
         * Sets every string field to its default and ext to an immutable empty list. After this no
         * getter returns null, even when the field was never set. Presence bits are not touched, so
         * has*() still reports false.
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

        /**
         * A builder-made instance starts with no cached size. Its fields and presence bits are
         * whatever the builder assigned.
         */
        private SessionData(SessionData$Builder builder) {
            super(builder);
            this.memoizedSerializedSize = -1;
        }

        /**
         * The message has no required fields, so once the cache is filled this always reports true. -1
         * means not yet checked, 1 means initialized, and 0 means not.
         */
        public final boolean isInitialized() {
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

        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the whole size before any byte is written, so every later size
            // lookup during the write returns the cached value. That includes the length prefix each
            // ext element needs from its own size. Sizing also turns cached Strings into ByteStrings,
            // so the writes below do not encode them again.
            getSerializedSize();
            // Fields are written in ascending field-number order, and only those whose presence bit is
            // set.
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
            // Each element is written as its own length-delimited field 31 with a repeated tag. An
            // empty list writes nothing. Elements go out in list order, after all string fields.
            for (int i = 0; i < this.ext_.size(); i++) {
                output.writeMessage(31, this.ext_.get(i));
            }
        }

        /**
         * The size is cached after the first call, so it is only right if nothing that affects it
         * changes afterwards. A getter or getXBytes call only swaps String for ByteString and keeps
         * the same bytes. For example, field 1 holding 5 bytes costs 1 tag byte ((1<<3)|2 = 10), 1
         * length byte and 5 data bytes, 7 in all. Fields 16 to 31 need a 2-byte tag, since (16<<3)|2 =
         * 130 is over 127.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // size is 0 here, so this is the same as +=.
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
            // Each element costs a 2-byte tag ((31<<3)|2 = 250), a varint length prefix and the
            // element's own serialized size.
            for (int i = 0; i < this.ext_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(31, this.ext_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization replaces this object with the superclass's replacement, so these fields
         * are never written directly by ObjectOutputStream.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses into a fresh builder and builds from it. Malformed input surfaces as
         * InvalidProtocolBufferException. The cast is needed because this mergeFrom overload returns a
         * general builder type.
         */
        public static SessionData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return ((SessionData$Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static SessionData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((SessionData$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static SessionData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((SessionData$Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static SessionData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return ((SessionData$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
        }

        /**
         * Reads the stream to its end as one message. For several messages on one stream, use
         * parseDelimitedFrom instead.
         */
        public static SessionData parseFrom(InputStream input) throws IOException {
            return ((SessionData$Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static SessionData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((SessionData$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
        }

        /**
         * Returns null, not an exception, when mergeDelimitedFrom reports that the stream ended before
         * another message began. Callers reading a sequence of messages stop on that null.
         */
        public static SessionData parseDelimitedFrom(InputStream input) throws IOException {
            SessionData$Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            }
            return null;
        }

        /**
         * Same as the overload above. The registry is only passed on to the builder.
         */
        public static SessionData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SessionData$Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            }
            return null;
        }

        public static SessionData parseFrom(CodedInputStream input) throws IOException {
            return ((SessionData$Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static SessionData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // No cast is needed here, unlike the other overloads. The builder's
            // mergeFrom(CodedInputStream, ExtensionRegistryLite) already returns the concrete builder
            // type.
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static SessionData$Builder newBuilder() {
            return SessionData$Builder.create();
        }

        public SessionData$Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts a new builder and merges the prototype's values into it.
         */
        public static SessionData$Builder newBuilder(SessionData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Starts a builder from this message's values. Building from it gives a new message, not this
         * one.
         */
        public SessionData$Builder toBuilder() {
            return newBuilder(this);
        }
    }
}
