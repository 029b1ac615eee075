/*
 * Defines five protocol buffer message types for a bidding exchange, together with the static
 * descriptors that reflection uses. A request (Req) carries repeated impression slots (AdImpInfo).
 * A response (Resp) wraps an inner response (KsOriginResponse), which carries repeated bids
 * (AdBids). Each message keeps a private presence bitmask, fills itself from a CodedInputStream in
 * a private constructor that its static PARSER calls, and writes only the fields whose bits are
 * set. Builders collect values, and buildPartial copies them into a new message while translating
 * builder bits into message bits. The outer static block must run before any descriptor or
 * accessor table is read.
 */
package com.telmeno.core.kuaishoucore.bidding.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class that is never instantiated. It owns the file descriptor and, for each nested
 * message type, one descriptor and one accessor table, which every nested message and builder
 * reads through getDescriptor and internalGetFieldAccessorTable.
 */
public final class KuaiShouS2SBiddingBean {
  /**
   * Assigned once, in the static block at the bottom of this class, and null until that block has
   * run. The per-message descriptors are taken from its message-type list by index.
   */
  private static Descriptors.FileDescriptor
      fileDescriptor;

  /**
   * The static block itself calls this to pull the message descriptors at indexes 0 through 4, so
   * it is only meaningful after fileDescriptor has been assigned there.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  /**
   * Marker interface shared by AdBids and AdBidsBuilder. It declares no accessors of its own, so
   * code typed against it reaches fields only through the reflective MessageOrBuilder methods.
   */
  public interface AdBidsOrBuilder extends
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code AdBids}
   */
  public static final class AdBids extends
      GeneratedMessageV3 implements
      AdBidsOrBuilder {
    /**
     * AdBids is one bid entry: three optional int64 values and two optional strings, each tracked
     * by its own bit in bitField0_.
     */
    private static final long serialVersionUID = 0L;
    // Use AdBids.newBuilder() to construct.
    private AdBids(GeneratedMessageV3.Builder<?> builder) {
      // Used only by buildPartial. The super call takes over the builder's unknown fields, and
      // buildPartial then copies the field values and the presence bits onto the new object.
      super(builder);
    }
    /**
     * Both string fields start as the empty string, so the getters return "" rather than null on a
     * blank message. The numeric fields keep Java's 0 default, and every presence bit starts
     * clear.
     */
    private AdBids() {
      winNoticeUrl_ = "";
      lossNoticeUrl_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      // Hook used by the library's reflective instantiation; it returns a blank message with the
      // same defaults as the private constructor.
      return new AdBids();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      // Holds any tags this type does not recognise. writeTo emits them again, so data written by
      // a wider schema survives a parse and re-serialise round trip.
      return this.unknownFields;
    }
    private AdBids(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing constructor reached from PARSER. It starts from blank defaults and then reads one
      // tag at a time until the end of input or an end-group tag.
      this();
      // A null registry is rejected up front, even though this type declares no extensions,
      // because parseUnknownField passes the registry on.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Unknown fields are collected in a local builder and frozen into this.unknownFields only in
      // the finally block, so a failed parse still leaves a consistent object to attach as the
      // unfinished message.
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type. readTag returns 0 at the end of the stream,
          // and case 0 uses that as the stop signal.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 8 = (1 << 3) | 0, which is field 1 as a varint. Setting presence bit 0x1 makes
            // hasCreativeId true even when the value on the wire is 0.
            case 8: {
              bitField0_ |= 0x00000001;
              creativeId_ = input.readInt64();
              break;
            }
            // Tag 16 is field 2 and tag 24 is field 3, both varints. If the same tag occurs twice,
            // the later value overwrites the earlier one, so the last value on the wire wins.
            case 16: {
              bitField0_ |= 0x00000002;
              ecpm_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              bidEcpm_ = input.readInt64();
              break;
            }
            // Tag 34 = (4 << 3) | 2, a length-delimited field. The raw bytes are stored without
            // UTF-8 decoding, and getWinNoticeUrl decodes them on first access.
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              winNoticeUrl_ = bs;
              break;
            }
            // Tag 42 = (5 << 3) | 2. It is handled like winNoticeUrl but uses presence bit 0x10.
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              lossNoticeUrl_ = bs;
              break;
            }
            // Every other tag goes to parseUnknownField and is kept in unknownFields. This
            // includes a known field number arriving with a different wire type, such as tag 10
            // for field 1. A false return means an end-group tag, which stops the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partially filled message is attached to the exception, so a builder's mergeFrom can
        // keep the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O errors are wrapped, so callers of the parser see an
        // InvalidProtocolBufferException that still carries the partial message.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so unknownFields is set before the object escapes
        // through either path.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Static lookup of this type's descriptor. It reads a field that the outer static block
     * assigns, so it depends on that block having run.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
      return KuaiShouS2SBiddingBean.adBidsDescriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the camel-case names listed in the outer static
      // block ("CreativeId", "Ecpm", ...) to methods of AdBids and AdBidsBuilder the first time
      // reflection needs them.
      return KuaiShouS2SBiddingBean.adBidsFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AdBids.class, AdBids.AdBidsBuilder.class);
    }

    /**
     * Presence bitmask: 0x1 creativeId, 0x2 ecpm, 0x4 bidEcpm, 0x8 winNoticeUrl, 0x10
     * lossNoticeUrl. Within this code only the parsing constructor and AdBidsBuilder.buildPartial
     * write it.
     */
    private int bitField0_;
    public static final int CREATIVEID_FIELD_NUMBER = 1;
    private long creativeId_;
    /**
     * <code>optional int64 creativeId = 1;</code>
     * @return Whether the creativeId field is set.
     */
    public boolean hasCreativeId() {
      // For example, with bitField0_ = 0x5 both creativeId (0x1) and bidEcpm (0x4) are present, so
      // this returns true while hasEcpm returns false.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int64 creativeId = 1;</code>
     * @return The creativeId.
     */
    public long getCreativeId() {
      // Returns 0 when the field is unset. Only hasCreativeId distinguishes an explicit 0 from
      // absence.
      return creativeId_;
    }

    public static final int ECPM_FIELD_NUMBER = 2;
    private long ecpm_;
    /**
     * <code>optional int64 ecpm = 2;</code>
     * @return Whether the ecpm field is set.
     */
    public boolean hasEcpm() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int64 ecpm = 2;</code>
     * @return The ecpm.
     */
    public long getEcpm() {
      // Like the other scalar getters, it returns the stored value whatever the presence bit says;
      // unset values are 0 from construction.
      return ecpm_;
    }

    public static final int BIDECPM_FIELD_NUMBER = 3;
    private long bidEcpm_;
    /**
     * <code>optional int64 bidEcpm = 3;</code>
     * @return Whether the bidEcpm field is set.
     */
    public boolean hasBidEcpm() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int64 bidEcpm = 3;</code>
     * @return The bidEcpm.
     */
    public long getBidEcpm() {
      return bidEcpm_;
    }

    public static final int WINNOTICEURL_FIELD_NUMBER = 4;
    /**
     * Holds either a String or a ByteString of the same content. It is volatile so that the cached
     * conversion one getter writes becomes visible to other threads reading the message.
     */
    private volatile Object winNoticeUrl_;
    /**
     * <code>optional string winNoticeUrl = 4;</code>
     * @return Whether the winNoticeUrl field is set.
     */
    public boolean hasWinNoticeUrl() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string winNoticeUrl = 4;</code>
     * @return The winNoticeUrl.
     */
    public String getWinNoticeUrl() {
      // The field is read into a local first, so the instanceof test and the cast act on one
      // snapshot even if another thread swaps the cached form in between.
      Object ref = winNoticeUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Invalid UTF-8 still yields a string, with replacement characters. The original bytes are
        // kept in that case, so writeTo re-emits them instead of the lossy text.
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          winNoticeUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string winNoticeUrl = 4;</code>
     * @return The bytes for winNoticeUrl.
     */
    public ByteString
        getWinNoticeUrlBytes() {
      // Reverse of the string getter: a String is encoded once and the resulting ByteString
      // replaces it, so later serialisation and byte access reuse the encoding.
      Object ref = winNoticeUrl_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        winNoticeUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LOSSNOTICEURL_FIELD_NUMBER = 5;
    /**
     * Same String-or-ByteString storage and caching as winNoticeUrl_, tracked by presence bit
     * 0x10.
     */
    private volatile Object lossNoticeUrl_;
    /**
     * <code>optional string lossNoticeUrl = 5;</code>
     * @return Whether the lossNoticeUrl field is set.
     */
    public boolean hasLossNoticeUrl() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string lossNoticeUrl = 5;</code>
     * @return The lossNoticeUrl.
     */
    public String getLossNoticeUrl() {
      // Decodes lazily in the same way as getWinNoticeUrl; an absent field reads as "" from the
      // private constructor or from buildPartial.
      Object ref = lossNoticeUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          lossNoticeUrl_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string lossNoticeUrl = 5;</code>
     * @return The bytes for lossNoticeUrl.
     */
    public ByteString
        getLossNoticeUrlBytes() {
      Object ref = lossNoticeUrl_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        lossNoticeUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Tri-state cache: -1 means not yet checked, 1 means initialized, 0 means not. AdBids has no
     * required fields, so the first call stores 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fields are written in field-number order, and only when their presence bit is set, so an
      // unset field adds no bytes. Unknown fields are appended last.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeInt64(1, creativeId_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeInt64(2, ecpm_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeInt64(3, bidEcpm_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        // writeString accepts either stored form: it writes a ByteString directly or encodes a
        // String as UTF-8.
        GeneratedMessageV3.writeString(output, 4, winNoticeUrl_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        GeneratedMessageV3.writeString(output, 5, lossNoticeUrl_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until the first call. Later writes to this object only swap
      // equal-content String and ByteString forms, so the cached size stays correct.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // computeInt64Size counts the tag plus the varint. For example, creativeId 300 takes 1 tag
        // byte and 2 value bytes, 3 in all, while any negative value takes 10 value bytes because
        // int64 is not zigzag-encoded.
        size += CodedOutputStream
            .computeInt64Size(1, creativeId_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
            .computeInt64Size(2, ecpm_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += CodedOutputStream
            .computeInt64Size(3, bidEcpm_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += GeneratedMessageV3.computeStringSize(4, winNoticeUrl_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += GeneratedMessageV3.computeStringSize(5, lossNoticeUrl_);
      }
      // Unknown fields are included so that the computed size matches, byte for byte, what writeTo
      // emits.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      // An object of another type is handed to the base comparison, which works through
      // descriptors and field maps.
      if (!(obj instanceof AdBids)) {
        return super.equals(obj);
      }
      AdBids other = (AdBids) obj;

      // Presence has to match before values are compared, so an unset field never equals one
      // explicitly set to 0.
      if (hasCreativeId() != other.hasCreativeId()) return false;
      if (hasCreativeId()) {
        if (getCreativeId()
            != other.getCreativeId()) return false;
      }
      if (hasEcpm() != other.hasEcpm()) return false;
      if (hasEcpm()) {
        if (getEcpm()
            != other.getEcpm()) return false;
      }
      if (hasBidEcpm() != other.hasBidEcpm()) return false;
      if (hasBidEcpm()) {
        if (getBidEcpm()
            != other.getBidEcpm()) return false;
      }
      if (hasWinNoticeUrl() != other.hasWinNoticeUrl()) return false;
      if (hasWinNoticeUrl()) {
        // Strings are compared after decoding, so a value stored as a String equals one stored as
        // a ByteString with the same UTF-8 content.
        if (!getWinNoticeUrl()
            .equals(other.getWinNoticeUrl())) return false;
      }
      if (hasLossNoticeUrl() != other.hasLossNoticeUrl()) return false;
      if (hasLossNoticeUrl()) {
        if (!getLossNoticeUrl()
            .equals(other.getLossNoticeUrl())) return false;
      }
      // Unknown fields take part in equality, so two messages with equal known fields differ if
      // one of them carried extra wire data.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 doubles as "not yet computed". A hash that really comes out as 0 is recomputed on each
      // call, giving the same value each time.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // The hash starts at 41 and folds in the descriptor with 19. Each present field then
      // contributes its number with 37 and its value with 53, and unknown fields finish with 29.
      // Mixing in field numbers keeps ecpm=5 and bidEcpm=5 from hashing alike.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasCreativeId()) {
        hash = (37 * hash) + CREATIVEID_FIELD_NUMBER;
        // Internal.hashLong folds the high and low 32 bits together, (int)(v ^ (v >>> 32)), so ids
        // above the int range still spread across the hash.
        hash = (53 * hash) + Internal.hashLong(
            getCreativeId());
      }
      if (hasEcpm()) {
        hash = (37 * hash) + ECPM_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getEcpm());
      }
      if (hasBidEcpm()) {
        hash = (37 * hash) + BIDECPM_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getBidEcpm());
      }
      if (hasWinNoticeUrl()) {
        hash = (37 * hash) + WINNOTICEURL_FIELD_NUMBER;
        hash = (53 * hash) + getWinNoticeUrl().hashCode();
      }
      if (hasLossNoticeUrl()) {
        hash = (37 * hash) + LOSSNOTICEURL_FIELD_NUMBER;
        hash = (53 * hash) + getLossNoticeUrl().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * These overloads delegate to PARSER, which runs the parsing constructor and then checks
     * isInitialized. For AdBids that check cannot fail, so only malformed bytes throw.
     */
    public static AdBids parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdBids parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdBids parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdBids parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdBids parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdBids parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream variants go through parseWithIOException, so I/O failures surface as IOException
     * rather than being wrapped as protocol errors.
     */
    public static AdBids parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static AdBids parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can share one stream. At a clean end of stream it returns null instead of a
     * message.
     */
    public static AdBids parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static AdBids parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static AdBids parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static AdBids parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public AdBidsBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the shared default instance. toBuilder recognises it and returns an empty
     * builder without performing a merge.
     */
    public static AdBidsBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static AdBidsBuilder newBuilder(AdBids prototype) {
      // Produces an empty builder and merges every field present in prototype into it, along with
      // its unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeAdBids(prototype);
    }
    @Override
    public AdBidsBuilder toBuilder() {
      // The default instance skips the merge because mergeAdBids would treat it as a no-op anyway.
      return this == DEFAULT_INSTANCE
          ? new AdBidsBuilder() : new AdBidsBuilder().mergeAdBids(this);
    }

    @Override
    protected AdBidsBuilder newBuilderForType(
        BuilderParent parent) {
      // Creates a builder linked to a parent builder, used when this message is edited as a nested
      // field of another message. Edits then reach the parent through onChanged.
      AdBidsBuilder builder = new AdBidsBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code AdBids}
     */
    public static final class AdBidsBuilder extends
        GeneratedMessageV3.Builder<AdBidsBuilder> implements
        AdBidsOrBuilder {
      /**
       * AdBidsBuilder keeps its own bitField0_ with the same bit layout as AdBids. Setters set
       * bits, clear resets them, and buildPartial copies only the values whose bits are set.
       */
      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return KuaiShouS2SBiddingBean.adBidsFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AdBids.class, AdBids.AdBidsBuilder.class);
      }

      // Construct using com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean.AdBids.newBuilder()
      private AdBidsBuilder() {
        // maybeForceBuilderInitialization has nothing to create eagerly here, because AdBids has
        // no message-typed fields; its if block is empty.
        maybeForceBuilderInitialization();
      }

      private AdBidsBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
            .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public AdBidsBuilder clear() {
        // super.clear also drops the builder's unknown fields. Each field is then reset to its
        // default and its presence bit cleared, so a cleared builder builds a message equal to the
        // default instance.
        super.clear();
        creativeId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        ecpm_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        bidEcpm_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        winNoticeUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        lossNoticeUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return KuaiShouS2SBiddingBean.adBidsDescriptor;
      }

      @Override
      public AdBids getDefaultInstanceForType() {
        return AdBids.getDefaultInstance();
      }

      @Override
      public AdBids build() {
        // Differs from buildPartial only by the isInitialized check. With no required fields in
        // AdBids, it returns the same message buildPartial would.
        AdBids result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public AdBids buildPartial() {
        // The builder constructor carries over the unknown fields. Scalars are then copied only
        // when their bit is set, so unset fields stay 0 in the result.
        AdBids result = new AdBids(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.creativeId_ = creativeId_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.ecpm_ = ecpm_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.bidEcpm_ = bidEcpm_;
          to_bitField0_ |= 0x00000004;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          to_bitField0_ |= 0x00000008;
        }
        // The string is copied whether or not its bit is set; only the bit decides what
        // hasWinNoticeUrl reports, and an unset value is the "" default.
        result.winNoticeUrl_ = winNoticeUrl_;
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.lossNoticeUrl_ = lossNoticeUrl_;
        // The result's bits are assembled from scratch instead of being copied. This lets a
        // builder use a different bit layout from its message, as KsOriginResponseBuilder does.
        result.bitField0_ = to_bitField0_;
        // Resets the builder's change-tracking state, so a parent builder is notified again only
        // on the next edit.
        onBuilt();
        return result;
      }

      @Override
      public AdBidsBuilder clone() {
        return super.clone();
      }
      @Override
      public AdBidsBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public AdBidsBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public AdBidsBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public AdBidsBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public AdBidsBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public AdBidsBuilder mergeFrom(Message other) {
        // Takes the typed path for another AdBids. Any other Message goes through the base class's
        // reflective, field-by-field merge.
        if (other instanceof AdBids) {
          return mergeAdBids((AdBids)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public AdBidsBuilder mergeAdBids(AdBids other) {
        // Merging the shared empty instance changes nothing, so it returns early and skips the
        // onChanged calls.
        if (other == AdBids.getDefaultInstance()) return this;
        // Present scalars in other overwrite this builder's values, and absent ones leave them
        // alone. For example, a builder holding ecpm=10 merged with a message holding only
        // bidEcpm=20 ends up with both values.
        if (other.hasCreativeId()) {
          setCreativeId(other.getCreativeId());
        }
        if (other.hasEcpm()) {
          setEcpm(other.getEcpm());
        }
        if (other.hasBidEcpm()) {
          setBidEcpm(other.getBidEcpm());
        }
        if (other.hasWinNoticeUrl()) {
          // The other message's stored form, String or ByteString, is copied as is, so no UTF-8
          // conversion happens during a merge.
          bitField0_ |= 0x00000008;
          winNoticeUrl_ = other.winNoticeUrl_;
          onChanged();
        }
        if (other.hasLossNoticeUrl()) {
          bitField0_ |= 0x00000010;
          lossNoticeUrl_ = other.lossNoticeUrl_;
          onChanged();
        }
        // Concatenates other's unknown fields onto any the builder already holds.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public AdBidsBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses into a temporary message and then merges it. On failure the partial message is
        // recovered in the catch block, and the finally block merges whatever was read before the
        // original I/O error is rethrown.
        AdBids parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AdBids) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeAdBids(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits, at the same positions as in AdBids.bitField0_.
       */
      private int bitField0_;

      private long creativeId_ ;
      /**
       * <code>optional int64 creativeId = 1;</code>
       * @param value The creativeId to set.
       * @return This builder for chaining.
       */
      public AdBidsBuilder setCreativeId(long value) {
        // Sets the presence bit before storing the value, and notifies any parent builder through
        // onChanged.
        bitField0_ |= 0x00000001;
        creativeId_ = value;
        onChanged();
        return this;
      }

      private long ecpm_ ;
      /**
       * <code>optional int64 ecpm = 2;</code>
       * @param value The ecpm to set.
       * @return This builder for chaining.
       */
      public AdBidsBuilder setEcpm(long value) {
        // Same pattern as setCreativeId, using bit 0x2. Setting 0 still marks ecpm as present.
        bitField0_ |= 0x00000002;
        ecpm_ = value;
        onChanged();
        return this;
      }

      private long bidEcpm_ ;
      /**
       * <code>optional int64 bidEcpm = 3;</code>
       * @param value The bidEcpm to set.
       * @return This builder for chaining.
       */
      public AdBidsBuilder setBidEcpm(long value) {
        bitField0_ |= 0x00000004;
        bidEcpm_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as "" and is reset to it by clear. mergeAdBids copies the other message's stored
       * form into it.
       */
      private Object winNoticeUrl_ = "";

      private Object lossNoticeUrl_ = "";

      @Override
      public final AdBidsBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final AdBidsBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared blank instance, with every bit clear and empty strings. It is returned by
     * getDefaultInstance and compared by identity in mergeAdBids and toBuilder.
     */
    private static final AdBids DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AdBids();
    }

    public static AdBids getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The deprecated public field and parser() return the same object. Its parsePartialFrom runs
     * the parsing constructor without the required-field check that parseFrom adds.
     */
    @Deprecated
    public static final Parser<AdBids>
        PARSER = new AbstractParser<AdBids>() {
      @Override
      public AdBids parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AdBids(input, extensionRegistry);
      }
    };

    public static Parser<AdBids> parser() {
      return PARSER;
    }

    @Override
    public Parser<AdBids> getParserForType() {
      return PARSER;
    }

    @Override
    public AdBids getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Marker interface for KsOriginResponse and its builder. Like AdBidsOrBuilder, it declares no
   * accessors of its own.
   */
  public interface KsOriginResponseOrBuilder extends
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code KsOriginResponse}
   */
  public static final class KsOriginResponse extends
      GeneratedMessageV3 implements
      KsOriginResponseOrBuilder {
    /**
     * KsOriginResponse has two int64 values, five optional strings and a repeated list of AdBids.
     * The list has no presence bit; an empty list means no bids.
     */
    private static final long serialVersionUID = 0L;
    // Use KsOriginResponse.newBuilder() to construct.
    private KsOriginResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * The strings start as "" and the bid list as the immutable empty list, so getAdBidsList
     * returns an empty list rather than null on a blank message.
     */
    private KsOriginResponse() {
      impAdInfo_ = "";
      egid_ = "";
      cookie_ = "";
      adBids_ = Collections.emptyList();
      errorMsg_ = "";
      extra_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new KsOriginResponse();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private KsOriginResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing constructor with the same tag loop as AdBids, plus handling for the repeated field
      // 6.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Records whether adBids_ has been replaced by a growable list during this parse. It is kept
      // apart from bitField0_ because the repeated field has no presence bit in the message.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tags 8 and 16 are the varint fields 1 and 2. Tags 26, 34 and 42 are the
            // length-delimited string fields 3, 4 and 5.
            case 8: {
              bitField0_ |= 0x00000001;
              llsid_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              result_ = input.readInt64();
              break;
            }
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              impAdInfo_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              egid_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              cookie_ = bs;
              break;
            }
            // Tag 50 = (6 << 3) | 2, one AdBids per occurrence. The first occurrence swaps the
            // shared empty list for a new ArrayList, and later ones append, so three tag-50
            // entries give a three-element list in wire order.
            case 50: {
              if (!((mutable_bitField0_ & 0x00000020) != 0)) {
                adBids_ = new ArrayList<AdBids>();
                mutable_bitField0_ |= 0x00000020;
              }
              // readMessage reads a length prefix and runs AdBids.PARSER on exactly that many
              // bytes, passing the same extension registry along.
              adBids_.add(
                  input.readMessage(AdBids.PARSER, extensionRegistry));
              break;
            }
            // Tag 58 = (7 << 3) | 2. Message bit 0x20 belongs to errorMsg here, because adBids
            // takes no bit.
            case 58: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000020;
              errorMsg_ = bs;
              break;
            }
            // Tag 66 = (8 << 3) | 2, with message bit 0x40.
            case 66: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000040;
              extra_ = bs;
              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // The growable list is wrapped read-only before the message escapes, on failure as well,
        // so holders of getAdBidsList cannot change it.
        if (((mutable_bitField0_ & 0x00000020) != 0)) {
          adBids_ = Collections.unmodifiableList(adBids_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return KuaiShouS2SBiddingBean.ksOriginResponseDescriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return KuaiShouS2SBiddingBean.ksOriginResponseFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              KsOriginResponse.class, KsOriginResponse.KsOriginResponseBuilder.class);
    }

    /**
     * Message bit layout: 0x1 llsid, 0x2 result, 0x4 impAdInfo, 0x8 egid, 0x10 cookie, 0x20
     * errorMsg, 0x40 extra. adBids has no bit.
     */
    private int bitField0_;
    public static final int LLSID_FIELD_NUMBER = 1;
    private long llsid_;
    /**
     * <code>optional int64 llsid = 1;</code>
     * @return Whether the llsid field is set.
     */
    public boolean hasLlsid() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int64 llsid = 1;</code>
     * @return The llsid.
     */
    public long getLlsid() {
      // Returns 0 when the field is unset; hasLlsid tells that apart from an explicit 0.
      return llsid_;
    }

    public static final int RESULT_FIELD_NUMBER = 2;
    private long result_;
    /**
     * <code>optional int64 result = 2;</code>
     * @return Whether the result field is set.
     */
    public boolean hasResult() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int64 result = 2;</code>
     * @return The result.
     */
    public long getResult() {
      return result_;
    }

    public static final int IMPADINFO_FIELD_NUMBER = 3;
    /**
     * Uses the same String-or-ByteString storage as AdBids.winNoticeUrl_, with lazy decoding in
     * getImpAdInfo and lazy encoding in getImpAdInfoBytes.
     */
    private volatile Object impAdInfo_;
    /**
     * <code>optional string impAdInfo = 3;</code>
     * @return Whether the impAdInfo field is set.
     */
    public boolean hasImpAdInfo() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional string impAdInfo = 3;</code>
     * @return The impAdInfo.
     */
    public String getImpAdInfo() {
      Object ref = impAdInfo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        // Invalid UTF-8 keeps the ByteString in place, so every call decodes again and writeTo
        // sends the original bytes.
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          impAdInfo_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string impAdInfo = 3;</code>
     * @return The bytes for impAdInfo.
     */
    public ByteString
        getImpAdInfoBytes() {
      Object ref = impAdInfo_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        impAdInfo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int EGID_FIELD_NUMBER = 4;
    /**
     * Same dual storage, with presence bit 0x8.
     */
    private volatile Object egid_;
    /**
     * <code>optional string egid = 4;</code>
     * @return Whether the egid field is set.
     */
    public boolean hasEgid() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>optional string egid = 4;</code>
     * @return The egid.
     */
    public String getEgid() {
      Object ref = egid_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          egid_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string egid = 4;</code>
     * @return The bytes for egid.
     */
    public ByteString
        getEgidBytes() {
      Object ref = egid_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        egid_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int COOKIE_FIELD_NUMBER = 5;
    /**
     * Same dual storage, with presence bit 0x10.
     */
    private volatile Object cookie_;
    /**
     * <code>optional string cookie = 5;</code>
     * @return Whether the cookie field is set.
     */
    public boolean hasCookie() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>optional string cookie = 5;</code>
     * @return The cookie.
     */
    public String getCookie() {
      Object ref = cookie_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cookie_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string cookie = 5;</code>
     * @return The bytes for cookie.
     */
    public ByteString
        getCookieBytes() {
      Object ref = cookie_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        cookie_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ADBIDS_FIELD_NUMBER = 6;
    /**
     * After parsing or building this list is read-only, and its emptiness stands in for presence.
     */
    private List<AdBids> adBids_;
    /**
     * <code>repeated .AdBids adBids = 6;</code>
     */
    public List<AdBids> getAdBidsList() {
      // Returns the message's own list without copying; callers receive a read-only view.
      return adBids_;
    }
    /**
     * <code>repeated .AdBids adBids = 6;</code>
     */
    public List<? extends KuaiShouS2SBiddingBean.AdBidsOrBuilder>
    getAdBidsOrBuilderList() {
      return adBids_;
    }
    /**
     * <code>repeated .AdBids adBids = 6;</code>
     */
    public int getAdBidsCount() {
      return adBids_.size();
    }
    /**
     * <code>repeated .AdBids adBids = 6;</code>
     */
    public AdBids getAdBids(int index) {
      // Throws IndexOutOfBoundsException for any index outside 0 to getAdBidsCount() - 1.
      return adBids_.get(index);
    }
    /**
     * <code>repeated .AdBids adBids = 6;</code>
     */
    public KuaiShouS2SBiddingBean.AdBidsOrBuilder getAdBidsOrBuilder(
        int index) {
      // The elements are AdBids instances, which also satisfy the AdBidsOrBuilder view.
      return adBids_.get(index);
    }

    public static final int ERRORMSG_FIELD_NUMBER = 7;
    /**
     * Same dual storage as the other strings, with message bit 0x20.
     */
    private volatile Object errorMsg_;
    /**
     * <code>optional string errorMsg = 7;</code>
     * @return Whether the errorMsg field is set.
     */
    public boolean hasErrorMsg() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <code>optional string errorMsg = 7;</code>
     * @return The errorMsg.
     */
    public String getErrorMsg() {
      Object ref = errorMsg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          errorMsg_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string errorMsg = 7;</code>
     * @return The bytes for errorMsg.
     */
    public ByteString
        getErrorMsgBytes() {
      Object ref = errorMsg_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        errorMsg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int EXTRA_FIELD_NUMBER = 8;
    /**
     * Same dual storage, with message bit 0x40.
     */
    private volatile Object extra_;
    /**
     * <code>optional string extra = 8;</code>
     * @return Whether the extra field is set.
     */
    public boolean hasExtra() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <code>optional string extra = 8;</code>
     * @return The extra.
     */
    public String getExtra() {
      Object ref = extra_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          extra_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string extra = 8;</code>
     * @return The bytes for extra.
     */
    public ByteString
        getExtraBytes() {
      Object ref = extra_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        extra_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * No field here is required, and AdBids has none either, so the first call caches 1 without
     * examining the list.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeInt64(1, llsid_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeInt64(2, result_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        GeneratedMessageV3.writeString(output, 3, impAdInfo_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        GeneratedMessageV3.writeString(output, 4, egid_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        GeneratedMessageV3.writeString(output, 5, cookie_);
      }
      // Each bid is written as its own length-delimited entry under field 6, in list order. An
      // empty list writes nothing.
      for (int i = 0; i < adBids_.size(); i++) {
        output.writeMessage(6, adBids_.get(i));
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        GeneratedMessageV3.writeString(output, 7, errorMsg_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        GeneratedMessageV3.writeString(output, 8, extra_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
            .computeInt64Size(1, llsid_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
            .computeInt64Size(2, result_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += GeneratedMessageV3.computeStringSize(3, impAdInfo_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += GeneratedMessageV3.computeStringSize(4, egid_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += GeneratedMessageV3.computeStringSize(5, cookie_);
      }
      // computeMessageSize adds the tag, the length varint and the nested size. For example, a bid
      // whose body is 12 bytes costs 1 + 1 + 12 = 14 bytes.
      for (int i = 0; i < adBids_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(6, adBids_.get(i));
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += GeneratedMessageV3.computeStringSize(7, errorMsg_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += GeneratedMessageV3.computeStringSize(8, extra_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof KsOriginResponse)) {
        return super.equals(obj);
      }
      KsOriginResponse other = (KsOriginResponse) obj;

      if (hasLlsid() != other.hasLlsid()) return false;
      if (hasLlsid()) {
        if (getLlsid()
            != other.getLlsid()) return false;
      }
      if (hasResult() != other.hasResult()) return false;
      if (hasResult()) {
        if (getResult()
            != other.getResult()) return false;
      }
      if (hasImpAdInfo() != other.hasImpAdInfo()) return false;
      if (hasImpAdInfo()) {
        if (!getImpAdInfo()
            .equals(other.getImpAdInfo())) return false;
      }
      if (hasEgid() != other.hasEgid()) return false;
      if (hasEgid()) {
        if (!getEgid()
            .equals(other.getEgid())) return false;
      }
      if (hasCookie() != other.hasCookie()) return false;
      if (hasCookie()) {
        if (!getCookie()
            .equals(other.getCookie())) return false;
      }
      // List equality compares elements in order using AdBids.equals, so the same bids in a
      // different order are unequal.
      if (!getAdBidsList()
          .equals(other.getAdBidsList())) return false;
      if (hasErrorMsg() != other.hasErrorMsg()) return false;
      if (hasErrorMsg()) {
        if (!getErrorMsg()
            .equals(other.getErrorMsg())) return false;
      }
      if (hasExtra() != other.hasExtra()) return false;
      if (hasExtra()) {
        if (!getExtra()
            .equals(other.getExtra())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasLlsid()) {
        hash = (37 * hash) + LLSID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getLlsid());
      }
      if (hasResult()) {
        hash = (37 * hash) + RESULT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getResult());
      }
      if (hasImpAdInfo()) {
        hash = (37 * hash) + IMPADINFO_FIELD_NUMBER;
        hash = (53 * hash) + getImpAdInfo().hashCode();
      }
      if (hasEgid()) {
        hash = (37 * hash) + EGID_FIELD_NUMBER;
        hash = (53 * hash) + getEgid().hashCode();
      }
      if (hasCookie()) {
        hash = (37 * hash) + COOKIE_FIELD_NUMBER;
        hash = (53 * hash) + getCookie().hashCode();
      }
      // The list contributes to the hash only when it is non-empty, matching equals, where an
      // empty list counts as absent.
      if (getAdBidsCount() > 0) {
        hash = (37 * hash) + ADBIDS_FIELD_NUMBER;
        hash = (53 * hash) + getAdBidsList().hashCode();
      }
      if (hasErrorMsg()) {
        hash = (37 * hash) + ERRORMSG_FIELD_NUMBER;
        hash = (53 * hash) + getErrorMsg().hashCode();
      }
      if (hasExtra()) {
        hash = (37 * hash) + EXTRA_FIELD_NUMBER;
        hash = (53 * hash) + getExtra().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static KsOriginResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Delegates to PARSER, which parses and then checks initialization. Since nothing here is
      // required, only malformed input fails.
      return PARSER.parseFrom(data);
    }
    public static KsOriginResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static KsOriginResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static KsOriginResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static KsOriginResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static KsOriginResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static KsOriginResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static KsOriginResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Length-prefixed read, so several responses can be read back from one stream in turn.
     */
    public static KsOriginResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static KsOriginResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static KsOriginResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static KsOriginResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public KsOriginResponseBuilder newBuilderForType() { return newBuilder(); }
    public static KsOriginResponseBuilder newBuilder() {
      // Returns an empty builder; the default instance needs no merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static KsOriginResponseBuilder newBuilder(KsOriginResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeKsOriginResponse(prototype);
    }
    @Override
    public KsOriginResponseBuilder toBuilder() {
      // A non-default message seeds a new builder through mergeKsOriginResponse, which includes
      // its bid list and its unknown fields.
      return this == DEFAULT_INSTANCE
          ? new KsOriginResponseBuilder() : new KsOriginResponseBuilder().mergeKsOriginResponse(this);
    }

    @Override
    protected KsOriginResponseBuilder newBuilderForType(
        BuilderParent parent) {
      KsOriginResponseBuilder builder = new KsOriginResponseBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code KsOriginResponse}
     */
    public static final class KsOriginResponseBuilder extends
        GeneratedMessageV3.Builder<KsOriginResponseBuilder> implements
        KsOriginResponseOrBuilder {
      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        // Binds the eight accessor names from the outer static block to methods of
        // KsOriginResponse and its builder.
        return KuaiShouS2SBiddingBean.ksOriginResponseFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                KsOriginResponse.class, KsOriginResponse.KsOriginResponseBuilder.class);
      }

      // Construct using com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
      private KsOriginResponseBuilder() {
        // Whether a repeated-field builder is created now depends on the library-wide
        // alwaysUseFieldBuilders flag checked in maybeForceBuilderInitialization.
        maybeForceBuilderInitialization();
      }

      private KsOriginResponseBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // With the flag set, the bid list's field builder is created at once, and from then on
        // every list operation goes through adBidsBuilder_.
        if (GeneratedMessageV3
            .alwaysUseFieldBuilders) {
          getAdBidsFieldBuilder();
        }
      }
      @Override
      public KsOriginResponseBuilder clear() {
        // The builder bit layout differs from the message's: 0x1 to 0x10 as in the message, 0x20
        // marks an owned adBids_ list, 0x40 is errorMsg and 0x80 is extra.
        super.clear();
        llsid_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        result_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        impAdInfo_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        egid_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        cookie_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        // The list lives in one of two places: the plain adBids_ field when no field builder
        // exists, or adBidsBuilder_ once one has been created. clear empties whichever is active.
        if (adBidsBuilder_ == null) {
          adBids_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000020);
        } else {
          adBidsBuilder_.clear();
        }
        errorMsg_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        extra_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return KuaiShouS2SBiddingBean.ksOriginResponseDescriptor;
      }

      @Override
      public KsOriginResponse getDefaultInstanceForType() {
        return KsOriginResponse.getDefaultInstance();
      }

      @Override
      public KsOriginResponse build() {
        KsOriginResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public KsOriginResponse buildPartial() {
        // Builder bits are translated into message bits below. For example, builder bits 0xC1
        // (llsid, errorMsg, extra) become message bits 0x61.
        KsOriginResponse result = new KsOriginResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.llsid_ = llsid_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.result_ = result_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          to_bitField0_ |= 0x00000004;
        }
        result.impAdInfo_ = impAdInfo_;
        if (((from_bitField0_ & 0x00000008) != 0)) {
          to_bitField0_ |= 0x00000008;
        }
        result.egid_ = egid_;
        if (((from_bitField0_ & 0x00000010) != 0)) {
          to_bitField0_ |= 0x00000010;
        }
        result.cookie_ = cookie_;
        // In plain-list mode the builder's list is frozen and its ownership bit cleared. The
        // message and the builder then share one read-only list, and a later edit copies it
        // through ensureAdBidsIsMutable rather than changing the built message.
        if (adBidsBuilder_ == null) {
          if (((bitField0_ & 0x00000020) != 0)) {
            adBids_ = Collections.unmodifiableList(adBids_);
            bitField0_ = (bitField0_ & ~0x00000020);
          }
          result.adBids_ = adBids_;
        } else {
          // In field-builder mode, RepeatedFieldBuilderV3 assembles the list and builds any nested
          // element builders first.
          result.adBids_ = adBidsBuilder_.build();
        }
        // Builder bit 0x40 becomes message bit 0x20, and builder bit 0x80 becomes message bit
        // 0x40, because the message has no bit for the list.
        if (((from_bitField0_ & 0x00000040) != 0)) {
          to_bitField0_ |= 0x00000020;
        }
        result.errorMsg_ = errorMsg_;
        if (((from_bitField0_ & 0x00000080) != 0)) {
          to_bitField0_ |= 0x00000040;
        }
        result.extra_ = extra_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public KsOriginResponseBuilder clone() {
        return super.clone();
      }
      @Override
      public KsOriginResponseBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public KsOriginResponseBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public KsOriginResponseBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public KsOriginResponseBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public KsOriginResponseBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public KsOriginResponseBuilder mergeFrom(Message other) {
        if (other instanceof KsOriginResponse) {
          // A same-typed message takes the typed merge. Any other Message goes through the base
          // class's reflective merge.
          return mergeKsOriginResponse((KsOriginResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public KsOriginResponseBuilder mergeKsOriginResponse(KsOriginResponse other) {
        // Merging the shared blank instance returns early, leaving the builder untouched.
        if (other == KsOriginResponse.getDefaultInstance()) return this;
        // Present scalars overwrite, and present strings copy their stored form, as in
        // mergeAdBids.
        if (other.hasLlsid()) {
          setLlsid(other.getLlsid());
        }
        if (other.hasResult()) {
          setResult(other.getResult());
        }
        if (other.hasImpAdInfo()) {
          bitField0_ |= 0x00000004;
          impAdInfo_ = other.impAdInfo_;
          onChanged();
        }
        if (other.hasEgid()) {
          bitField0_ |= 0x00000008;
          egid_ = other.egid_;
          onChanged();
        }
        if (other.hasCookie()) {
          bitField0_ |= 0x00000010;
          cookie_ = other.cookie_;
          onChanged();
        }
        // In plain-list mode an empty builder list adopts the other message's read-only list as
        // is, with the ownership bit cleared to mark it shared. Otherwise a private copy receives
        // the appended elements, so builder [a] merged with [b, c] gives [a, b, c].
        if (adBidsBuilder_ == null) {
          if (!other.adBids_.isEmpty()) {
            if (adBids_.isEmpty()) {
              adBids_ = other.adBids_;
              bitField0_ = (bitField0_ & ~0x00000020);
            } else {
              ensureAdBidsIsMutable();
              adBids_.addAll(other.adBids_);
            }
            onChanged();
          }
        } else {
          // In field-builder mode an empty field builder is disposed of and replaced by the shared
          // list; a new one is created only if the library flag demands it. A non-empty field
          // builder appends the messages instead.
          if (!other.adBids_.isEmpty()) {
            if (adBidsBuilder_.isEmpty()) {
              adBidsBuilder_.dispose();
              adBidsBuilder_ = null;
              adBids_ = other.adBids_;
              bitField0_ = (bitField0_ & ~0x00000020);
              adBidsBuilder_ = 
                  GeneratedMessageV3.alwaysUseFieldBuilders ?
                      getAdBidsFieldBuilder() : null;
            } else {
              adBidsBuilder_.addAllMessages(other.adBids_);
            }
          }
        }
        // Builder bit 0x40 is errorMsg and 0x80 is extra, one position higher than in the message.
        if (other.hasErrorMsg()) {
          bitField0_ |= 0x00000040;
          errorMsg_ = other.errorMsg_;
          onChanged();
        }
        if (other.hasExtra()) {
          bitField0_ |= 0x00000080;
          extra_ = other.extra_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public KsOriginResponseBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parses into a temporary message and merges the result. On error, the fields read before
        // the failure are still merged by the finally block before the exception propagates.
        KsOriginResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (KsOriginResponse) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeKsOriginResponse(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bit layout: 0x1 llsid, 0x2 result, 0x4 impAdInfo, 0x8 egid, 0x10 cookie, 0x20
       * adBids_ owned, 0x40 errorMsg, 0x80 extra.
       */
      private int bitField0_;

      private long llsid_ ;
      /**
       * <code>optional int64 llsid = 1;</code>
       * @param value The llsid to set.
       * @return This builder for chaining.
       */
      public KsOriginResponseBuilder setLlsid(long value) {
        // Sets bit 0x1 and notifies any parent builder; setting 0 still marks llsid as present.
        bitField0_ |= 0x00000001;
        llsid_ = value;
        onChanged();
        return this;
      }

      private long result_ ;
      /**
       * <code>optional int64 result = 2;</code>
       * @param value The result to set.
       * @return This builder for chaining.
       */
      public KsOriginResponseBuilder setResult(long value) {
        bitField0_ |= 0x00000002;
        result_ = value;
        onChanged();
        return this;
      }

      private Object impAdInfo_ = "";

      private Object egid_ = "";

      private Object cookie_ = "";

      /**
       * Starts as the shared immutable empty list, and ensureAdBidsIsMutable replaces it before
       * any write.
       */
      private List<AdBids> adBids_ =
        Collections.emptyList();
      /**
       * Copy-on-write rule: bit 0x20 set means adBids_ is this builder's own ArrayList. When it is
       * clear, the list may be shared with a built message or be the empty singleton, so it is
       * copied first.
       */
      private void ensureAdBidsIsMutable() {
        if (!((bitField0_ & 0x00000020) != 0)) {
          adBids_ = new ArrayList<AdBids>(adBids_);
          bitField0_ |= 0x00000020;
        }
      }

      private RepeatedFieldBuilderV3<
          AdBids, AdBids.AdBidsBuilder, KuaiShouS2SBiddingBean.AdBidsOrBuilder> adBidsBuilder_;

      /**
       * Switches to field-builder mode on first use. The current list and its ownership flag go to
       * the new RepeatedFieldBuilderV3, and adBids_ is then nulled so no plain-list code keeps
       * using it.
       */
      private RepeatedFieldBuilderV3<
          AdBids, AdBids.AdBidsBuilder, KuaiShouS2SBiddingBean.AdBidsOrBuilder>
      getAdBidsFieldBuilder() {
        if (adBidsBuilder_ == null) {
          adBidsBuilder_ = new RepeatedFieldBuilderV3<
              AdBids, AdBids.AdBidsBuilder, KuaiShouS2SBiddingBean.AdBidsOrBuilder>(
              adBids_,
              ((bitField0_ & 0x00000020) != 0),
              getParentForChildren(),
              isClean());
          adBids_ = null;
        }
        return adBidsBuilder_;
      }

      private Object errorMsg_ = "";

      private Object extra_ = "";

      @Override
      public final KsOriginResponseBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final KsOriginResponseBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared blank response with all bits clear, empty strings and an empty bid list.
     */
    private static final KsOriginResponse DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new KsOriginResponse();
    }

    public static KsOriginResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The parsePartialFrom here skips the initialization check; parseFrom overloads add it on top.
     */
    @Deprecated
    public static final Parser<KsOriginResponse>
        PARSER = new AbstractParser<KsOriginResponse>() {
      @Override
      public KsOriginResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new KsOriginResponse(input, extensionRegistry);
      }
    };

    public static Parser<KsOriginResponse> parser() {
      return PARSER;
    }

    @Override
    public Parser<KsOriginResponse> getParserForType() {
      return PARSER;
    }

    @Override
    public KsOriginResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Protobuf type {@code Resp}
   */
  public static final class Resp extends
      GeneratedMessageV3 implements
      MessageOrBuilder {
    /**
     * Resp pairs an optional requestId string with an optional nested KsOriginResponse.
     */
    private static final long serialVersionUID = 0L;
    // Use Resp.newBuilder() to construct.
    private Resp(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private Resp() {
      // Only requestId needs an initial value. The nested message stays null until parsed or
      // built, and the getters substitute the default instance.
      requestId_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new Resp();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private Resp(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing constructor, following the same loop and exception handling as the other types.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 = (1 << 3) | 2, the requestId bytes, with presence bit 0x1.
            case 10: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              requestId_ = bs;
              break;
            }
            // Tag 18 = (2 << 3) | 2, the nested response. If it was already seen, the new
            // occurrence is merged into the earlier one rather than replacing it, so later scalars
            // win and the bid lists are concatenated.
            case 18: {
              KsOriginResponse.KsOriginResponseBuilder subBuilder = null;
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = ksOriginResponse_.toBuilder();
              }
              ksOriginResponse_ = input.readMessage(
                  KsOriginResponse.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeKsOriginResponse(ksOriginResponse_);
                ksOriginResponse_ = subBuilder.buildPartial();
              }
              // The bit is set after the nested read, so it is set only once a nested message has
              // been read or merged in.
              bitField0_ |= 0x00000002;
              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return KuaiShouS2SBiddingBean.respDescriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return KuaiShouS2SBiddingBean.respFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Resp.class, Resp.RespBuilder.class);
    }

    private int bitField0_;
    public static final int REQUESTID_FIELD_NUMBER = 1;
    private volatile Object requestId_;
    /**
     * <code>optional string requestId = 1;</code>
     * @return Whether the requestId field is set.
     */
    public boolean hasRequestId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string requestId = 1;</code>
     * @return The requestId.
     */
    public String getRequestId() {
      Object ref = requestId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          requestId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string requestId = 1;</code>
     * @return The bytes for requestId.
     */
    public ByteString
        getRequestIdBytes() {
      Object ref = requestId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        requestId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int KSORIGINRESPONSE_FIELD_NUMBER = 2;
    /**
     * Null when never set. hasKsOriginResponse depends on bit 0x2, not on whether this field is
     * null.
     */
    private KsOriginResponse ksOriginResponse_;
    /**
     * <code>optional .KsOriginResponse ksOriginResponse = 2;</code>
     * @return Whether the ksOriginResponse field is set.
     */
    public boolean hasKsOriginResponse() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .KsOriginResponse ksOriginResponse = 2;</code>
     * @return The ksOriginResponse.
     */
    public KsOriginResponse getKsOriginResponse() {
      // Returns the shared default instance when the field is null. A chained call such as
      // getKsOriginResponse().getAdBidsCount() therefore gives 0 instead of throwing.
      return ksOriginResponse_ == null ? KsOriginResponse.getDefaultInstance() : ksOriginResponse_;
    }
    /**
     * <code>optional .KsOriginResponse ksOriginResponse = 2;</code>
     */
    public KsOriginResponseOrBuilder getKsOriginResponseOrBuilder() {
      return ksOriginResponse_ == null ? KsOriginResponse.getDefaultInstance() : ksOriginResponse_;
    }

    /**
     * No required fields here, and the nested type has none either, so the first call caches 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        GeneratedMessageV3.writeString(output, 1, requestId_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // Goes through the getter, so even a null field with its bit set writes the default
        // message. getSerializedSize uses the same getter, so the two agree.
        output.writeMessage(2, getKsOriginResponse());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += GeneratedMessageV3.computeStringSize(1, requestId_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        // computeMessageSize includes the tag and the length prefix in front of the nested body.
        size += CodedOutputStream
            .computeMessageSize(2, getKsOriginResponse());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Resp)) {
        return super.equals(obj);
      }
      Resp other = (Resp) obj;

      if (hasRequestId() != other.hasRequestId()) return false;
      if (hasRequestId()) {
        if (!getRequestId()
            .equals(other.getRequestId())) return false;
      }
      if (hasKsOriginResponse() != other.hasKsOriginResponse()) return false;
      if (hasKsOriginResponse()) {
        // Compares the nested messages with KsOriginResponse.equals, which also compares their bid
        // lists in order.
        if (!getKsOriginResponse()
            .equals(other.getKsOriginResponse())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasRequestId()) {
        hash = (37 * hash) + REQUESTID_FIELD_NUMBER;
        hash = (53 * hash) + getRequestId().hashCode();
      }
      if (hasKsOriginResponse()) {
        hash = (37 * hash) + KSORIGINRESPONSE_FIELD_NUMBER;
        // The nested hash is memoized inside the nested message, so repeated hashing of a Resp
        // reuses it.
        hash = (53 * hash) + getKsOriginResponse().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Resp parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Parses, then checks initialization, which cannot fail here because neither level has
      // required fields.
      return PARSER.parseFrom(data);
    }
    public static Resp parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Resp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Resp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Resp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Resp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Resp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Resp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Resp parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Resp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Resp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Resp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public RespBuilder newBuilderForType() { return newBuilder(); }
    public static RespBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static RespBuilder newBuilder(Resp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeResp(prototype);
    }
    @Override
    public RespBuilder toBuilder() {
      // A non-default message seeds the builder through mergeResp, which merges any nested
      // response rather than copying the reference.
      return this == DEFAULT_INSTANCE
          ? new RespBuilder() : new RespBuilder().mergeResp(this);
    }

    @Override
    protected RespBuilder newBuilderForType(
        BuilderParent parent) {
      RespBuilder builder = new RespBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code Resp}
     */
    public static final class RespBuilder extends
        GeneratedMessageV3.Builder<RespBuilder> implements
        MessageOrBuilder {
      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        // Binds the accessor names "RequestId" and "KsOriginResponse" to methods of Resp and
        // RespBuilder.
        return KuaiShouS2SBiddingBean.respFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Resp.class, Resp.RespBuilder.class);
      }

      // Construct using com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean.Resp.newBuilder()
      private RespBuilder() {
        maybeForceBuilderInitialization();
      }

      private RespBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // With the library flag set, the single-field builder for the nested response is created
        // eagerly.
        if (GeneratedMessageV3
            .alwaysUseFieldBuilders) {
          getKsOriginResponseFieldBuilder();
        }
      }
      @Override
      public RespBuilder clear() {
        // The nested value is either held directly or inside ksOriginResponseBuilder_. clear
        // empties whichever holds it, and then clears bit 0x2 in both cases.
        super.clear();
        requestId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        if (ksOriginResponseBuilder_ == null) {
          ksOriginResponse_ = null;
        } else {
          ksOriginResponseBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return KuaiShouS2SBiddingBean.respDescriptor;
      }

      @Override
      public Resp getDefaultInstanceForType() {
        return Resp.getDefaultInstance();
      }

      @Override
      public Resp build() {
        // Same as buildPartial except for the isInitialized check, which always passes for Resp
        // because it has no required fields.
        Resp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Resp buildPartial() {
        Resp result = new Resp(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Builder and message share bit positions here: 0x1 requestId, 0x2 ksOriginResponse.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.requestId_ = requestId_;
        // The nested message is copied only when its bit is set. Otherwise the result keeps null
        // and reports the field as absent.
        if (((from_bitField0_ & 0x00000002) != 0)) {
          if (ksOriginResponseBuilder_ == null) {
            result.ksOriginResponse_ = ksOriginResponse_;
          } else {
            result.ksOriginResponse_ = ksOriginResponseBuilder_.build();
          }
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public RespBuilder clone() {
        return super.clone();
      }
      @Override
      public RespBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public RespBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public RespBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public RespBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public RespBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public RespBuilder mergeFrom(Message other) {
        if (other instanceof Resp) {
          return mergeResp((Resp)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public RespBuilder mergeResp(Resp other) {
        // Merging the shared blank instance is a no-op.
        if (other == Resp.getDefaultInstance()) return this;
        if (other.hasRequestId()) {
          bitField0_ |= 0x00000001;
          requestId_ = other.requestId_;
          onChanged();
        }
        if (other.hasKsOriginResponse()) {
          // Delegates to mergeKsOriginResponse, so a nested message already present in the builder
          // is merged field by field rather than overwritten.
          mergeKsOriginResponse(other.getKsOriginResponse());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public RespBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Resp parsedMessage = null;
        try {
          // Parse and merge as in the other builders: whatever was read before an error is merged
          // before the exception propagates.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Resp) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeResp(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private Object requestId_ = "";

      /**
       * Holds the nested value while no single-field builder exists. Once
       * getKsOriginResponseFieldBuilder runs, it is nulled and the field builder holds the value.
       */
      private KsOriginResponse ksOriginResponse_;
      private SingleFieldBuilderV3<
          KsOriginResponse, KsOriginResponse.KsOriginResponseBuilder, KsOriginResponseOrBuilder> ksOriginResponseBuilder_;
      /**
       * <code>optional .KsOriginResponse ksOriginResponse = 2;</code>
       * @return The ksOriginResponse.
       */
      public KsOriginResponse getKsOriginResponse() {
        // Returns the message from the field builder when one exists; otherwise returns the plain
        // field, with the default instance standing in for null.
        if (ksOriginResponseBuilder_ == null) {
          return ksOriginResponse_ == null ? KsOriginResponse.getDefaultInstance() : ksOriginResponse_;
        } else {
          return ksOriginResponseBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .KsOriginResponse ksOriginResponse = 2;</code>
       */
      public RespBuilder mergeKsOriginResponse(KsOriginResponse value) {
        if (ksOriginResponseBuilder_ == null) {
          // Merges only into a present, real value that is not the shared default; in every other
          // case the incoming value is taken as is. For example, an existing llsid=1 merged with
          // an incoming result=2 yields both fields.
          if (((bitField0_ & 0x00000002) != 0) &&
              ksOriginResponse_ != null &&
              ksOriginResponse_ != KsOriginResponse.getDefaultInstance()) {
            ksOriginResponse_ = KsOriginResponse.newBuilder(ksOriginResponse_).mergeKsOriginResponse(value).buildPartial();
          } else {
            ksOriginResponse_ = value;
          }
          onChanged();
        } else {
          ksOriginResponseBuilder_.mergeFrom(value);
        }
        // The bit is set in both modes, even when value is the default instance, so
        // hasKsOriginResponse then reports true.
        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * <code>optional .KsOriginResponse ksOriginResponse = 2;</code>
       */
      private SingleFieldBuilderV3<
          KsOriginResponse, KsOriginResponse.KsOriginResponseBuilder, KsOriginResponseOrBuilder>
      getKsOriginResponseFieldBuilder() {
        // Created lazily from the current value, including the default instance when unset.
        // ksOriginResponse_ is then nulled so that only the field builder holds the value.
        if (ksOriginResponseBuilder_ == null) {
          ksOriginResponseBuilder_ = new SingleFieldBuilderV3<
              KsOriginResponse, KsOriginResponse.KsOriginResponseBuilder, KsOriginResponseOrBuilder>(
              getKsOriginResponse(),
              getParentForChildren(),
              isClean());
          ksOriginResponse_ = null;
        }
        return ksOriginResponseBuilder_;
      }
      @Override
      public final RespBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final RespBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared blank Resp: bits clear, empty requestId, null nested message.
     */
    private static final Resp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Resp();
    }

    public static Resp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Calls the parsing constructor directly; the public parseFrom overloads wrap it with the
     * initialization check.
     */
    @Deprecated
    public static final Parser<Resp>
        PARSER = new AbstractParser<Resp>() {
      @Override
      public Resp parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Resp(input, extensionRegistry);
      }
    };

    public static Parser<Resp> parser() {
      return PARSER;
    }

    @Override
    public Parser<Resp> getParserForType() {
      return PARSER;
    }

    @Override
    public Resp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Marker interface for AdImpInfo and its builder, with no accessors of its own.
   */
  public interface AdImpInfoOrBuilder extends
      MessageOrBuilder {
  }
  /**
   * Protobuf type {@code AdImpInfo}
   */
  public static final class AdImpInfo extends
      GeneratedMessageV3 implements
      AdImpInfoOrBuilder {
    /**
     * AdImpInfo describes one impression slot with three optional int64 fields: posId, cpmBidFloor
     * and adCount.
     */
    private static final long serialVersionUID = 0L;
    // Use AdImpInfo.newBuilder() to construct.
    private AdImpInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Has no string or list fields, so there is nothing to initialise; the fields default to 0
     * with their bits clear.
     */
    private AdImpInfo() {
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new AdImpInfo();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private AdImpInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing constructor, with the same loop and error handling as the other types.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints. A repeated tag overwrites the
            // earlier value.
            case 8: {
              bitField0_ |= 0x00000001;
              posId_ = input.readInt64();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              cpmBidFloor_ = input.readInt64();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              adCount_ = input.readInt64();
              break;
            }
            // Other tags are kept in unknownFields. An end-group tag makes parseUnknownField
            // return false and ends the loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return KuaiShouS2SBiddingBean.adImpInfoDescriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return KuaiShouS2SBiddingBean.adImpInfoFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AdImpInfo.class, AdImpInfo.AdImpInfoBuilder.class);
    }

    /**
     * Presence bits: 0x1 posId, 0x2 cpmBidFloor, 0x4 adCount.
     */
    private int bitField0_;
    public static final int POSID_FIELD_NUMBER = 1;
    private long posId_;
    /**
     * <code>optional int64 posId = 1;</code>
     * @return Whether the posId field is set.
     */
    public boolean hasPosId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional int64 posId = 1;</code>
     * @return The posId.
     */
    public long getPosId() {
      return posId_;
    }

    public static final int CPMBIDFLOOR_FIELD_NUMBER = 2;
    private long cpmBidFloor_;
    /**
     * <code>optional int64 cpmBidFloor = 2;</code>
     * @return Whether the cpmBidFloor field is set.
     */
    public boolean hasCpmBidFloor() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional int64 cpmBidFloor = 2;</code>
     * @return The cpmBidFloor.
     */
    public long getCpmBidFloor() {
      // Returns 0 when unset; hasCpmBidFloor distinguishes an explicit 0 from absence.
      return cpmBidFloor_;
    }

    public static final int ADCOUNT_FIELD_NUMBER = 3;
    private long adCount_;
    /**
     * <code>optional int64 adCount = 3;</code>
     * @return Whether the adCount field is set.
     */
    public boolean hasAdCount() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>optional int64 adCount = 3;</code>
     * @return The adCount.
     */
    public long getAdCount() {
      return adCount_;
    }

    /**
     * No required fields, so the first call caches 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Only fields whose bits are set are written, in number order, followed by unknown fields.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeInt64(1, posId_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeInt64(2, cpmBidFloor_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeInt64(3, adCount_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Each present field costs 1 tag byte plus its varint. For example, adCount = 1 adds 2
      // bytes, and a negative posId adds 11.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += CodedOutputStream
            .computeInt64Size(1, posId_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream
            .computeInt64Size(2, cpmBidFloor_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += CodedOutputStream
            .computeInt64Size(3, adCount_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof AdImpInfo)) {
        return super.equals(obj);
      }
      AdImpInfo other = (AdImpInfo) obj;

      // A field counts as equal only when both messages have the same presence and, if present,
      // the same value.
      if (hasPosId() != other.hasPosId()) return false;
      if (hasPosId()) {
        if (getPosId()
            != other.getPosId()) return false;
      }
      if (hasCpmBidFloor() != other.hasCpmBidFloor()) return false;
      if (hasCpmBidFloor()) {
        if (getCpmBidFloor()
            != other.getCpmBidFloor()) return false;
      }
      if (hasAdCount() != other.hasAdCount()) return false;
      if (hasAdCount()) {
        if (getAdCount()
            != other.getAdCount()) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Same mixing scheme as AdBids: field numbers and values are folded in for present fields
      // only.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasPosId()) {
        hash = (37 * hash) + POSID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getPosId());
      }
      if (hasCpmBidFloor()) {
        hash = (37 * hash) + CPMBIDFLOOR_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getCpmBidFloor());
      }
      if (hasAdCount()) {
        hash = (37 * hash) + ADCOUNT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
            getAdCount());
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static AdImpInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Delegates to PARSER; with no required fields, only malformed bytes throw.
      return PARSER.parseFrom(data);
    }
    public static AdImpInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdImpInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdImpInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdImpInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static AdImpInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static AdImpInfo parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static AdImpInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static AdImpInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static AdImpInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static AdImpInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static AdImpInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public AdImpInfoBuilder newBuilderForType() { return newBuilder(); }
    public static AdImpInfoBuilder newBuilder() {
      // Returns an empty builder; the default instance needs no merge.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static AdImpInfoBuilder newBuilder(AdImpInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeAdImpInfo(prototype);
    }
    @Override
    public AdImpInfoBuilder toBuilder() {
      // A non-default message seeds the builder through mergeAdImpInfo.
      return this == DEFAULT_INSTANCE
          ? new AdImpInfoBuilder() : new AdImpInfoBuilder().mergeAdImpInfo(this);
    }

    @Override
    protected AdImpInfoBuilder newBuilderForType(
        BuilderParent parent) {
      AdImpInfoBuilder builder = new AdImpInfoBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code AdImpInfo}
     */
    public static final class AdImpInfoBuilder extends
        GeneratedMessageV3.Builder<AdImpInfoBuilder> implements
        AdImpInfoOrBuilder {
      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        // Binds "PosId", "CpmBidFloor" and "AdCount" to methods of the message and its builder.
        return KuaiShouS2SBiddingBean.adImpInfoFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                AdImpInfo.class, AdImpInfo.AdImpInfoBuilder.class);
      }

      // Construct using com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
      private AdImpInfoBuilder() {
        maybeForceBuilderInitialization();
      }

      private AdImpInfoBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // No message-typed fields, so there is no field builder to create; the if block is empty.
        if (GeneratedMessageV3
            .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public AdImpInfoBuilder clear() {
        // Drops unknown fields, then resets each field to 0 and clears its bit.
        super.clear();
        posId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        cpmBidFloor_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        adCount_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return KuaiShouS2SBiddingBean.adImpInfoDescriptor;
      }

      @Override
      public AdImpInfo getDefaultInstanceForType() {
        return AdImpInfo.getDefaultInstance();
      }

      @Override
      public AdImpInfo build() {
        // The isInitialized check always passes here, because AdImpInfo has no required fields.
        AdImpInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public AdImpInfo buildPartial() {
        // Copies only the fields whose bits are set; the builder and message share bit positions.
        AdImpInfo result = new AdImpInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.posId_ = posId_;
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.cpmBidFloor_ = cpmBidFloor_;
          to_bitField0_ |= 0x00000002;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.adCount_ = adCount_;
          to_bitField0_ |= 0x00000004;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public AdImpInfoBuilder clone() {
        return super.clone();
      }
      @Override
      public AdImpInfoBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public AdImpInfoBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public AdImpInfoBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public AdImpInfoBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public AdImpInfoBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public AdImpInfoBuilder mergeFrom(Message other) {
        if (other instanceof AdImpInfo) {
          return mergeAdImpInfo((AdImpInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public AdImpInfoBuilder mergeAdImpInfo(AdImpInfo other) {
        // Present fields overwrite and absent ones are kept. For example, a builder with posId=7
        // merged with a message holding only adCount=3 ends with both fields set.
        if (other == AdImpInfo.getDefaultInstance()) return this;
        if (other.hasPosId()) {
          setPosId(other.getPosId());
        }
        if (other.hasCpmBidFloor()) {
          setCpmBidFloor(other.getCpmBidFloor());
        }
        if (other.hasAdCount()) {
          setAdCount(other.getAdCount());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public AdImpInfoBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Parse and merge; whatever was read before an error is still merged before the exception
        // propagates.
        AdImpInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AdImpInfo) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeAdImpInfo(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits, laid out as in AdImpInfo.bitField0_.
       */
      private int bitField0_;

      private long posId_ ;
      /**
       * <code>optional int64 posId = 1;</code>
       * @param value The posId to set.
       * @return This builder for chaining.
       */
      public AdImpInfoBuilder setPosId(long value) {
        // Sets bit 0x1 before storing the value, so a posId of 0 still counts as present.
        bitField0_ |= 0x00000001;
        posId_ = value;
        onChanged();
        return this;
      }

      private long cpmBidFloor_ ;
      /**
       * <code>optional int64 cpmBidFloor = 2;</code>
       * @param value The cpmBidFloor to set.
       * @return This builder for chaining.
       */
      public AdImpInfoBuilder setCpmBidFloor(long value) {
        // Bit 0x2; setting the value also notifies any parent builder through onChanged.
        bitField0_ |= 0x00000002;
        cpmBidFloor_ = value;
        onChanged();
        return this;
      }

      private long adCount_ ;
      /**
       * <code>optional int64 adCount = 3;</code>
       * @param value The adCount to set.
       * @return This builder for chaining.
       */
      public AdImpInfoBuilder setAdCount(long value) {
        // Bit 0x4; like the other setters, it returns this for chaining.
        bitField0_ |= 0x00000004;
        adCount_ = value;
        onChanged();
        return this;
      }

      @Override
      public final AdImpInfoBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final AdImpInfoBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared blank AdImpInfo with all bits clear.
     */
    private static final AdImpInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AdImpInfo();
    }

    public static AdImpInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The parsePartialFrom here does not check initialization; parseFrom does.
     */
    @Deprecated
    public static final Parser<AdImpInfo>
        PARSER = new AbstractParser<AdImpInfo>() {
      @Override
      public AdImpInfo parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new AdImpInfo(input, extensionRegistry);
      }
    };

    public static Parser<AdImpInfo> parser() {
      return PARSER;
    }

    @Override
    public Parser<AdImpInfo> getParserForType() {
      return PARSER;
    }

    @Override
    public AdImpInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Protobuf type {@code Req}
   */
  public static final class Req extends
      GeneratedMessageV3 implements
      MessageOrBuilder {
    /**
     * Req carries an optional adxId, a required sdkToken and a repeated list of AdImpInfo. It is
     * the only type here with a required field, which affects isInitialized, build and parseFrom.
     */
    private static final long serialVersionUID = 0L;
    // Use Req.newBuilder() to construct.
    private Req(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * The strings start as "" and the slot list as the immutable empty list, so getters return
     * empty values rather than null on a blank request.
     */
    private Req() {
      adxId_ = "";
      sdkToken_ = "";
      adImpInfo_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new Req();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private Req(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Parsing constructor with the same loop as the others and a repeated message field.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0x4 records whether adImpInfo_ has been replaced by a growable list during this parse.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 = (1 << 3) | 2, the adxId bytes, with presence bit 0x1.
            case 10: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              adxId_ = bs;
              break;
            }
            // Tag 18 = (2 << 3) | 2, the sdkToken bytes. Bit 0x2 is what isInitialized tests.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              sdkToken_ = bs;
              break;
            }
            // Tag 26 = (3 << 3) | 2, one AdImpInfo per occurrence. The first occurrence creates
            // the ArrayList, and later ones append in wire order.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                adImpInfo_ = new ArrayList<AdImpInfo>();
                mutable_bitField0_ |= 0x00000004;
              }
              adImpInfo_.add(
                  input.readMessage(AdImpInfo.PARSER, extensionRegistry));
              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        // The list is wrapped read-only before the message escapes, on failure as well.
        if (((mutable_bitField0_ & 0x00000004) != 0)) {
          adImpInfo_ = Collections.unmodifiableList(adImpInfo_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return KuaiShouS2SBiddingBean.reqDescriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return KuaiShouS2SBiddingBean.reqFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Req.class, Req.ReqBuilder.class);
    }

    /**
     * Presence bits: 0x1 adxId, 0x2 sdkToken. The list has no bit.
     */
    private int bitField0_;
    public static final int ADXID_FIELD_NUMBER = 1;
    private volatile Object adxId_;
    /**
     * <code>optional string adxId = 1;</code>
     * @return Whether the adxId field is set.
     */
    public boolean hasAdxId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional string adxId = 1;</code>
     * @return The adxId.
     */
    public String getAdxId() {
      // Decodes lazily like the other string getters, caching the String only when the bytes are
      // valid UTF-8.
      Object ref = adxId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          adxId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string adxId = 1;</code>
     * @return The bytes for adxId.
     */
    public ByteString
        getAdxIdBytes() {
      Object ref = adxId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        adxId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SDKTOKEN_FIELD_NUMBER = 2;
    /**
     * Required on the schema side, but stored like any optional string. The requirement is
     * enforced only by isInitialized, by build, and by PARSER.parseFrom's check.
     */
    private volatile Object sdkToken_;
    /**
     * <code>required string sdkToken = 2;</code>
     * @return Whether the sdkToken field is set.
     */
    public boolean hasSdkToken() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>required string sdkToken = 2;</code>
     * @return The sdkToken.
     */
    public String getSdkToken() {
      Object ref = sdkToken_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          sdkToken_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string sdkToken = 2;</code>
     * @return The bytes for sdkToken.
     */
    public ByteString
        getSdkTokenBytes() {
      Object ref = sdkToken_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        sdkToken_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int ADIMPINFO_FIELD_NUMBER = 3;
    /**
     * Read-only after parsing or building; an empty list means there are no impression slots.
     */
    private List<AdImpInfo> adImpInfo_;
    /**
     * <code>repeated .AdImpInfo adImpInfo = 3;</code>
     */
    public List<AdImpInfo> getAdImpInfoList() {
      return adImpInfo_;
    }
    /**
     * <code>repeated .AdImpInfo adImpInfo = 3;</code>
     */
    public List<? extends AdImpInfoOrBuilder>
    getAdImpInfoOrBuilderList() {
      return adImpInfo_;
    }
    /**
     * <code>repeated .AdImpInfo adImpInfo = 3;</code>
     */
    public int getAdImpInfoCount() {
      return adImpInfo_.size();
    }
    /**
     * <code>repeated .AdImpInfo adImpInfo = 3;</code>
     */
    public AdImpInfo getAdImpInfo(int index) {
      // Throws IndexOutOfBoundsException for indexes outside 0 to getAdImpInfoCount() - 1.
      return adImpInfo_.get(index);
    }
    /**
     * <code>repeated .AdImpInfo adImpInfo = 3;</code>
     */
    public AdImpInfoOrBuilder getAdImpInfoOrBuilder(
        int index) {
      return adImpInfo_.get(index);
    }

    /**
     * The result is cached as 1 or 0. The message does not change after construction, so the
     * cached answer stays correct.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only sdkToken is checked. AdImpInfo has no required fields, so the list needs no recursive
      // check. For example, bytes carrying only adxId parse, but parseFrom then throws because
      // this returns false.
      if (!hasSdkToken()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        GeneratedMessageV3.writeString(output, 1, adxId_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        GeneratedMessageV3.writeString(output, 2, sdkToken_);
      }
      // Each slot is written as a separate length-delimited entry under field 3, in list order.
      for (int i = 0; i < adImpInfo_.size(); i++) {
        output.writeMessage(3, adImpInfo_.get(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += GeneratedMessageV3.computeStringSize(1, adxId_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += GeneratedMessageV3.computeStringSize(2, sdkToken_);
      }
      // Each slot adds its tag, its length varint and its nested size to the total.
      for (int i = 0; i < adImpInfo_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(3, adImpInfo_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Req)) {
        return super.equals(obj);
      }
      Req other = (Req) obj;

      if (hasAdxId() != other.hasAdxId()) return false;
      if (hasAdxId()) {
        if (!getAdxId()
            .equals(other.getAdxId())) return false;
      }
      if (hasSdkToken() != other.hasSdkToken()) return false;
      if (hasSdkToken()) {
        if (!getSdkToken()
            .equals(other.getSdkToken())) return false;
      }
      // Slot lists are compared element by element, in order.
      if (!getAdImpInfoList()
          .equals(other.getAdImpInfoList())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasAdxId()) {
        hash = (37 * hash) + ADXID_FIELD_NUMBER;
        hash = (53 * hash) + getAdxId().hashCode();
      }
      if (hasSdkToken()) {
        hash = (37 * hash) + SDKTOKEN_FIELD_NUMBER;
        hash = (53 * hash) + getSdkToken().hashCode();
      }
      // The list contributes to the hash only when it is non-empty, matching equals.
      if (getAdImpInfoCount() > 0) {
        hash = (37 * hash) + ADIMPINFO_FIELD_NUMBER;
        hash = (53 * hash) + getAdImpInfoList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Req parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      // Fails with InvalidProtocolBufferException both on malformed bytes and when sdkToken is
      // missing, because the parser checks isInitialized after parsing.
      return PARSER.parseFrom(data);
    }
    public static Req parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Req parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Req parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Req parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Req parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Req parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Req parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static Req parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static Req parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Req parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static Req parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public ReqBuilder newBuilderForType() { return newBuilder(); }
    public static ReqBuilder newBuilder() {
      // Returns an empty builder, which cannot build until sdkToken becomes present.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static ReqBuilder newBuilder(Req prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeReq(prototype);
    }
    @Override
    public ReqBuilder toBuilder() {
      // A non-default request seeds the builder through mergeReq, which carries sdkToken over when
      // it is set.
      return this == DEFAULT_INSTANCE
          ? new ReqBuilder() : new ReqBuilder().mergeReq(this);
    }

    @Override
    protected ReqBuilder newBuilderForType(
        BuilderParent parent) {
      ReqBuilder builder = new ReqBuilder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code Req}
     */
    public static final class ReqBuilder extends
        GeneratedMessageV3.Builder<ReqBuilder> implements
        MessageOrBuilder {
      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        // Binds "AdxId", "SdkToken" and "AdImpInfo" to methods of Req and ReqBuilder.
        return KuaiShouS2SBiddingBean.reqFieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Req.class, Req.ReqBuilder.class);
      }

      // Construct using com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean.Req.newBuilder()
      private ReqBuilder() {
        maybeForceBuilderInitialization();
      }

      private ReqBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // With the library flag set, the slot list's field builder is created at once.
        if (GeneratedMessageV3
            .alwaysUseFieldBuilders) {
          getAdImpInfoFieldBuilder();
        }
      }
      @Override
      public ReqBuilder clear() {
        // Clears every field. Bit 0x4 is reset only in plain-list mode; in field-builder mode the
        // field builder is emptied instead.
        super.clear();
        adxId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        sdkToken_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        if (adImpInfoBuilder_ == null) {
          adImpInfo_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          adImpInfoBuilder_.clear();
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return KuaiShouS2SBiddingBean.reqDescriptor;
      }

      @Override
      public Req getDefaultInstanceForType() {
        return Req.getDefaultInstance();
      }

      @Override
      public Req build() {
        // Throws UninitializedMessageException when sdkToken is absent. Use buildPartial to obtain
        // the message without that check.
        Req result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Req buildPartial() {
        Req result = new Req(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Bits 0x1 and 0x2 carry over unchanged. Builder bit 0x4 marks only list ownership and
        // never reaches the message.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.adxId_ = adxId_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.sdkToken_ = sdkToken_;
        // In plain-list mode the list is frozen and its ownership bit cleared, so the built Req
        // and the builder share one read-only list and any later builder edit copies it first.
        if (adImpInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            adImpInfo_ = Collections.unmodifiableList(adImpInfo_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.adImpInfo_ = adImpInfo_;
        } else {
          // In field-builder mode the RepeatedFieldBuilderV3 produces the list.
          result.adImpInfo_ = adImpInfoBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public ReqBuilder clone() {
        return super.clone();
      }
      @Override
      public ReqBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public ReqBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public ReqBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public ReqBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public ReqBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public ReqBuilder mergeFrom(Message other) {
        if (other instanceof Req) {
          return mergeReq((Req)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public ReqBuilder mergeReq(Req other) {
        // Merging the shared blank instance is a no-op.
        if (other == Req.getDefaultInstance()) return this;
        if (other.hasAdxId()) {
          bitField0_ |= 0x00000001;
          adxId_ = other.adxId_;
          onChanged();
        }
        // sdkToken is copied in its stored form, and bit 0x2 is set, so a builder seeded from a
        // valid Req passes isInitialized.
        if (other.hasSdkToken()) {
          bitField0_ |= 0x00000002;
          sdkToken_ = other.sdkToken_;
          onChanged();
        }
        // The same list merge as KsOriginResponseBuilder: an empty list adopts the shared one, and
        // otherwise the other message's slots are appended after a private copy is made.
        if (adImpInfoBuilder_ == null) {
          if (!other.adImpInfo_.isEmpty()) {
            if (adImpInfo_.isEmpty()) {
              adImpInfo_ = other.adImpInfo_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureAdImpInfoIsMutable();
              adImpInfo_.addAll(other.adImpInfo_);
            }
            onChanged();
          }
        } else {
          // In field-builder mode an empty field builder is disposed of in favour of the shared
          // list; otherwise the new slots are appended to it.
          if (!other.adImpInfo_.isEmpty()) {
            if (adImpInfoBuilder_.isEmpty()) {
              adImpInfoBuilder_.dispose();
              adImpInfoBuilder_ = null;
              adImpInfo_ = other.adImpInfo_;
              bitField0_ = (bitField0_ & ~0x00000004);
              adImpInfoBuilder_ = 
                  GeneratedMessageV3.alwaysUseFieldBuilders ?
                      getAdImpInfoFieldBuilder() : null;
            } else {
              adImpInfoBuilder_.addAllMessages(other.adImpInfo_);
            }
          }
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // The builder-side check mirrors the message's: false exactly when bit 0x2 is clear.
        if (!hasSdkToken()) {
          return false;
        }
        return true;
      }

      @Override
      public ReqBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Req parsedMessage = null;
        try {
          // parsePartialFrom skips the sdkToken check, so a request without it can still be
          // merged. The check is deferred to build.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Req) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeReq(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 adxId, 0x2 sdkToken, 0x4 adImpInfo_ owned.
       */
      private int bitField0_;

      private Object adxId_ = "";

      private Object sdkToken_ = "";
      /**
       * <code>required string sdkToken = 2;</code>
       * @return Whether the sdkToken field is set.
       */
      public boolean hasSdkToken() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      private List<AdImpInfo> adImpInfo_ =
        Collections.emptyList();
      /**
       * Copy-on-write: when bit 0x4 is clear the list may be shared with a built message or be the
       * empty singleton, so it is copied before mutation and the bit is set.
       */
      private void ensureAdImpInfoIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          adImpInfo_ = new ArrayList<AdImpInfo>(adImpInfo_);
          bitField0_ |= 0x00000004;
        }
      }

      private RepeatedFieldBuilderV3<
          AdImpInfo, AdImpInfo.AdImpInfoBuilder, AdImpInfoOrBuilder> adImpInfoBuilder_;

      /**
       * Creates the field builder on first use, passing along the list and its ownership flag,
       * then nulls adImpInfo_ so the plain list is no longer used.
       */
      private RepeatedFieldBuilderV3<
          AdImpInfo, AdImpInfo.AdImpInfoBuilder, AdImpInfoOrBuilder>
      getAdImpInfoFieldBuilder() {
        if (adImpInfoBuilder_ == null) {
          adImpInfoBuilder_ = new RepeatedFieldBuilderV3<
              AdImpInfo, AdImpInfo.AdImpInfoBuilder, AdImpInfoOrBuilder>(
              adImpInfo_,
              ((bitField0_ & 0x00000004) != 0),
              getParentForChildren(),
              isClean());
          adImpInfo_ = null;
        }
        return adImpInfoBuilder_;
      }
      @Override
      public final ReqBuilder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final ReqBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared blank Req. Its sdkToken bit is clear, so isInitialized reports false for it.
     */
    private static final Req DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Req();
    }

    public static Req getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * This parsePartialFrom returns a Req even when sdkToken is missing; only the parseFrom
     * overloads reject it.
     */
    @Deprecated
    public static final Parser<Req>
        PARSER = new AbstractParser<Req>() {
      @Override
      public Req parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Req(input, extensionRegistry);
      }
    };

    public static Parser<Req> parser() {
      return PARSER;
    }

    @Override
    public Parser<Req> getParserForType() {
      return PARSER;
    }

    @Override
    public Req getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Per-type descriptors and accessor tables. Each is assigned once in the static block below and
   * read by the matching nested class.
   */
  private static final Descriptors.Descriptor
      reqDescriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable
      reqFieldAccessorTable;
  private static final Descriptors.Descriptor
      adImpInfoDescriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable
      adImpInfoFieldAccessorTable;
  private static final Descriptors.Descriptor
      respDescriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable
      respFieldAccessorTable;
  private static final Descriptors.Descriptor
      ksOriginResponseDescriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable
      ksOriginResponseFieldAccessorTable;
  private static final Descriptors.Descriptor
      adBidsDescriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable
      adBidsFieldAccessorTable;

  static {
    // Serialized form of the file descriptor, split into string pieces. Its escaped bytes are a
    // binary encoding, so editing them by hand can break the descriptor or shift the message order
    // that the indexes below depend on.
    String[] descriptorData = {
        "\n!bean/KuaiShouS2SBiddingBean.proto\"E\n\003Req\022\r" +
        "\n\005adxId\030\001 \001(\t\022\020\n\010sdkToken\030\002 \002(\t\022\035\n\tadImp" +
        "Info\030\003 \003(\0132\n.AdImpInfo\"@\n\tAdImpInfo\022\r\n\005p" +
        "osId\030\001 \001(\003\022\023\n\013cpmBidFloor\030\002 \001(\003\022\017\n\007adCou" +
        "nt\030\003 \001(\003\"F\n\004Resp\022\021\n\trequestId\030\001 \001(\t\022+\n\020k" +
        "sOriginResponse\030\002 \001(\0132\021.KsOriginResponse" +
        "\"\234\001\n\020KsOriginResponse\022\r\n\005llsid\030\001 \001(\003\022\016\n\006" +
        "result\030\002 \001(\003\022\021\n\timpAdInfo\030\003 \001(\t\022\014\n\004egid\030\004" +
        " \001(\t\022\016\n\006cookie\030\005 \001(\t\022\027\n\006adBids\030\006 \003(\0132\007.A" +
        "dBids\022\020\n\010errorMsg\030\007 \001(\t\022\r\n\005extra\030\010 \001(\t\"h" +
        "\n\006AdBids\022\022\n\ncreativeId\030\001 \001(\003\022\014\n\004ecpm\030\002 \001" +
        "(\003\022\017\n\007bidEcpm\030\003 \001(\003\022\024\n\014winNoticeUrl\030\004 \001(\t" +
        "\022\025\n\rlossNoticeUrl\030\005 \001(\tBC\n)com.telmeno." +
        "core.kuaishoucore.bidding.pbB\026KuaiShouS2" +
        "SBiddingBean"
    };
    // Builds the FileDescriptor from the pieces, with an empty dependency array, so this schema
    // imports no other file.
    fileDescriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[]{});

    // The code takes index 0 as Req, 1 as AdImpInfo, 2 as Resp, 3 as KsOriginResponse and 4 as
    // AdBids. If the order inside descriptorData differed, each class would get another type's
    // descriptor.
    reqDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // Accessor names are the camel-cased field names and are matched by position to the
    // descriptor's fields. AdxId, SdkToken and AdImpInfo therefore have to stay in field-number
    // order.
    reqFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        reqDescriptor,
        new String[]{"AdxId", "SdkToken", "AdImpInfo",});
    adImpInfoDescriptor =
      getDescriptor().getMessageTypes().get(1);
    // Three names for fields 1 to 3 of AdImpInfo, in number order.
    adImpInfoFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        adImpInfoDescriptor,
        new String[]{"PosId", "CpmBidFloor", "AdCount", });
    respDescriptor =
      getDescriptor().getMessageTypes().get(2);
    // Two names: RequestId for field 1 and KsOriginResponse for field 2, the nested message.
    respFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        respDescriptor,
        new String[]{"RequestId", "KsOriginResponse",});
    ksOriginResponseDescriptor =
      getDescriptor().getMessageTypes().get(3);
    // Eight names in field-number order. "AdBids" resolves to the list-style accessors of the
    // repeated field 6.
    ksOriginResponseFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        ksOriginResponseDescriptor,
        new String[]{"Llsid", "Result", "ImpAdInfo", "Egid", "Cookie", "AdBids", "ErrorMsg", "Extra",});
    adBidsDescriptor =
      getDescriptor().getMessageTypes().get(4);
    // Five names for AdBids fields 1 to 5. This is the last table set; after this block every
    // getDescriptor and accessor-table lookup can be served.
    adBidsFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        adBidsDescriptor,
        new String[]{"CreativeId", "Ecpm", "BidEcpm", "WinNoticeUrl", "LossNoticeUrl",});
  }
}
