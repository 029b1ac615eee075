package com.telmeno.core.adcore.ad.data.pb;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class AdAutoStrategyProto {
    public interface AdAutoStrategyDetailOrBuilder extends MessageOrBuilder {
    }

    public interface AdAutoStrategyTableOrBuilder extends MessageOrBuilder {
    }

    public interface AdAutoStrategyOrBuilder extends MessageOrBuilder {
    }

    public interface AdAutoStrategyResponseOrBuilder extends MessageOrBuilder {
    }

    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor apiResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable apiResponseFieldAccessorTable;
    private static final Descriptors.Descriptor adAutoStrategyRequestDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable adAutoStrategyRequestFieldAccessorTable;
    private static final Descriptors.Descriptor adAutoStrategyResponseDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable adAutoStrategyResponseFieldAccessorTable;
    private static final Descriptors.Descriptor adAutoStrategyDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable adAutoStrategyFieldAccessorTable;
    private static final Descriptors.Descriptor adAutoStrategyTableDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable adAutoStrategyTableFieldAccessorTable;
    private static final Descriptors.Descriptor adAutoStrategyDetailDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable adAutoStrategyDetailFieldAccessorTable;

    // Builds the file descriptor from the serialized proto definition and resolves the message types
    static {
        String[] descriptorData = {"\n\u0019bean/adautostrategy.proto\"O\n\u000bApiResponse\u0012\u000b\n\u0003msg\u0018\u0001 \u0002(\t\u0012\f\n\u0004code\u0018\u0002 \u0002(\u0005\u0012%\n\u0004data\u0018\u0003 \u0001(\u000b2\u0017.AdAutoStrategyResponse\"\u0017\n\u0015AdAutoStrategyRequest\"A\n\u0016AdAutoStrategyResponse\u0012'\n\u000eautoStrategies\u0018\u0001 \u0003(\u000b2\u000f.AdAutoStrategy\"\\\n\u000eAdAutoStrategy\u0012\u0016\n\u000eautoStrategyId\u0018\u0001 \u0001(\t\u00122\n\u0014adAutoStrategyTables\u0018\u0002 \u0003(\u000b2\u0014.AdAutoStrategyTable\"\u009b\u0001\n\u0013AdAutoStrategyTable\u0012\u0013\n\u000bbidPriceLow\u0018\u0001 \u0001(\u0001\u0012\u0014\n\fbidPriceHigh\u0018\u0002 \u0001(\u0001\u0012\u0010\n\babscissa\u0018\u0003 \u0001(\u0005\u00122\n\u0013autoStrategyDetails\u0018\u0004 \u0003(\u000b2\u0015.AdAutoStrategyDetail\u0012\u0013\n\u000badPlatforms\u0018\u0005 \u0003(\t\"f\n\u0014AdAutoStrategyDetail\u0012\u0012\n\necpmGapLow\u0018\u0001 \u0001(\u0001\u0012\u0013\n\u000becpmGapHigh\u0018\u0002 \u0001(\u0001\u0012\u0013\n\u000bprobability\u0018\u0003 \u0001(\u0001\u0012\u0010\n\bordinate\u0018\u0004 \u0001(\u0005B:\n#com.polestar.core.adcore.ad.data.pbB\u0013AdAutoStrategyProto"};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        apiResponseDescriptor = getDescriptor().getMessageTypes().get(0);
        apiResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(apiResponseDescriptor, new String[]{"Msg", "Code", "Data"});
        adAutoStrategyRequestDescriptor = getDescriptor().getMessageTypes().get(1);
        adAutoStrategyRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(adAutoStrategyRequestDescriptor, new String[0]);
        adAutoStrategyResponseDescriptor = getDescriptor().getMessageTypes().get(2);
        adAutoStrategyResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(adAutoStrategyResponseDescriptor, new String[]{"AutoStrategies"});
        adAutoStrategyDescriptor = getDescriptor().getMessageTypes().get(3);
        adAutoStrategyFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(adAutoStrategyDescriptor, new String[]{"AutoStrategyId", "AdAutoStrategyTables"});
        adAutoStrategyTableDescriptor = getDescriptor().getMessageTypes().get(4);
        adAutoStrategyTableFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(adAutoStrategyTableDescriptor, new String[]{"BidPriceLow", "BidPriceHigh", "Abscissa", "AutoStrategyDetails", "AdPlatforms"});
        adAutoStrategyDetailDescriptor = getDescriptor().getMessageTypes().get(5);
        adAutoStrategyDetailFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(adAutoStrategyDetailDescriptor, new String[]{"EcpmGapLow", "EcpmGapHigh", "Probability", "Ordinate"});
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static final class AdAutoStrategyDetail
            extends GeneratedMessageV3
            implements AdAutoStrategyProto.AdAutoStrategyDetailOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int ECPMGAPLOW_FIELD_NUMBER = 1;
        private double ecpmGapLow_;
        public static final int ECPMGAPHIGH_FIELD_NUMBER = 2;
        private double ecpmGapHigh_;
        public static final int PROBABILITY_FIELD_NUMBER = 3;
        private double probability_;
        public static final int ORDINATE_FIELD_NUMBER = 4;
        private int ordinate_;
        private byte memoizedIsInitialized = -1;
        private static final AdAutoStrategyDetail DEFAULT_INSTANCE = new AdAutoStrategyDetail();

        public static AdAutoStrategyDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<AdAutoStrategyDetail> PARSER = new AbstractParser<AdAutoStrategyDetail>() {
            @Override
            public AdAutoStrategyProto.AdAutoStrategyDetail parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AdAutoStrategyProto.AdAutoStrategyDetail(input, extensionRegistry);
            }
        };

        public static Parser<AdAutoStrategyDetail> parser() {
            return PARSER;
        }

        @Override
        public Parser<AdAutoStrategyDetail> getParserForType() {
            return PARSER;
        }

        @Override
        public AdAutoStrategyDetail getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private AdAutoStrategyDetail(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AdAutoStrategyDetail() {
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AdAutoStrategyDetail();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AdAutoStrategyDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 9:
                            this.bitField0_ |= 0x1;
                            this.ecpmGapLow_ = input.readDouble();
                            break;
                        case 17:
                            this.bitField0_ |= 0x2;
                            this.ecpmGapHigh_ = input.readDouble();
                            break;
                        case 25:
                            this.bitField0_ |= 0x4;
                            this.probability_ = input.readDouble();
                            break;
                        case 32:
                            this.bitField0_ |= 0x8;
                            this.ordinate_ = input.readInt32();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AdAutoStrategyProto.adAutoStrategyDetailDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AdAutoStrategyProto.adAutoStrategyDetailFieldAccessorTable.ensureFieldAccessorsInitialized(AdAutoStrategyDetail.class, Builder.class);
        }

        public boolean hasEcpmGapLow() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        public double getEcpmGapLow() {
            return this.ecpmGapLow_;
        }

        public boolean hasEcpmGapHigh() {
            return ((this.bitField0_ & 0x2) != 0);
        }

        public double getEcpmGapHigh() {
            return this.ecpmGapHigh_;
        }

        public boolean hasProbability() {
            return ((this.bitField0_ & 0x4) != 0);
        }

        public double getProbability() {
            return this.probability_;
        }

        public boolean hasOrdinate() {
            return ((this.bitField0_ & 0x8) != 0);
        }

        public int getOrdinate() {
            return this.ordinate_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) != 0) {
                output.writeDouble(1, this.ecpmGapLow_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                output.writeDouble(2, this.ecpmGapHigh_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                output.writeDouble(3, this.probability_);
            }
            if ((this.bitField0_ & 0x8) != 0) {
                output.writeInt32(4, this.ordinate_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size += CodedOutputStream.computeDoubleSize(1, this.ecpmGapLow_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                size += CodedOutputStream.computeDoubleSize(2, this.ecpmGapHigh_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                size += CodedOutputStream.computeDoubleSize(3, this.probability_);
            }
            if ((this.bitField0_ & 0x8) != 0) {
                size += CodedOutputStream.computeInt32Size(4, this.ordinate_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AdAutoStrategyProto.AdAutoStrategyDetail)) {
                return super.equals(obj);
            }
            AdAutoStrategyProto.AdAutoStrategyDetail other = (AdAutoStrategyProto.AdAutoStrategyDetail) obj;

            if (hasEcpmGapLow() != other.hasEcpmGapLow()) return false;
            if (hasEcpmGapLow() && (Double.doubleToLongBits(getEcpmGapLow()) != Double.doubleToLongBits(other.getEcpmGapLow()))) {
                return false;
            }
            if (hasEcpmGapHigh() != other.hasEcpmGapHigh()) return false;
            if (hasEcpmGapHigh() && (Double.doubleToLongBits(getEcpmGapHigh()) != Double.doubleToLongBits(other.getEcpmGapHigh()))) {
                return false;
            }
            if (hasProbability() != other.hasProbability()) return false;
            if (hasProbability() && (Double.doubleToLongBits(getProbability()) != Double.doubleToLongBits(other.getProbability()))) {
                return false;
            }
            if (hasOrdinate() != other.hasOrdinate()) return false;
            if (hasOrdinate() && getOrdinate() != other.getOrdinate()) return false;

            return (!this.unknownFields.equals(other.unknownFields)) ? false : true;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = 779 + getDescriptor().hashCode();
            if (hasEcpmGapLow()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(getEcpmGapLow()));
            }
            if (hasEcpmGapHigh()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(getEcpmGapHigh()));
            }
            if (hasProbability()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(getProbability()));
            }
            if (hasOrdinate()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + getOrdinate();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static AdAutoStrategyDetail parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategyDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategyDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategyDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategyDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategyDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategyDetail parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdAutoStrategyDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AdAutoStrategyDetail parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AdAutoStrategyDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AdAutoStrategyDetail parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdAutoStrategyDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AdAutoStrategyProto.AdAutoStrategyDetail prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AdAutoStrategyProto.AdAutoStrategyDetailOrBuilder {
            private int bitField0_;
            private int ordinate_;
            private double ecpmGapHigh_;
            private double ecpmGapLow_;
            private double probability_;

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) ;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AdAutoStrategyProto.adAutoStrategyDetailFieldAccessorTable.ensureFieldAccessorsInitialized(AdAutoStrategyProto.AdAutoStrategyDetail.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.ecpmGapLow_ = 0.0D;
                this.bitField0_ &= 0xFFFFFFFE;
                this.ecpmGapHigh_ = 0.0D;
                this.bitField0_ &= 0xFFFFFFFD;
                this.probability_ = 0.0D;
                this.bitField0_ &= 0xFFFFFFFB;
                this.ordinate_ = 0;
                this.bitField0_ &= 0xFFFFFFF7;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AdAutoStrategyProto.adAutoStrategyDetailDescriptor;
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategyDetail getDefaultInstanceForType() {
                return AdAutoStrategyProto.AdAutoStrategyDetail.getDefaultInstance();
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategyDetail build() {
                AdAutoStrategyProto.AdAutoStrategyDetail result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategyDetail buildPartial() {
                AdAutoStrategyProto.AdAutoStrategyDetail result = new AdAutoStrategyProto.AdAutoStrategyDetail(this);
                int to_bitField0_ = 0;
                int bitField0_ = this.bitField0_;

                if ((bitField0_ & 0x1) != 0) {
                    result.ecpmGapLow_ = this.ecpmGapLow_;
                    to_bitField0_ |= 0x1;
                }
                if ((bitField0_ & 0x2) != 0) {
                    result.ecpmGapHigh_ = this.ecpmGapHigh_;
                    to_bitField0_ |= 0x2;
                }
                if ((bitField0_ & 0x4) != 0) {
                    result.probability_ = this.probability_;
                    to_bitField0_ |= 0x4;
                }
                if ((bitField0_ & 0x8) != 0) {
                    result.ordinate_ = this.ordinate_;
                    to_bitField0_ |= 0x8;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AdAutoStrategyProto.AdAutoStrategyDetail) return mergeFrom((AdAutoStrategyProto.AdAutoStrategyDetail) other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AdAutoStrategyProto.AdAutoStrategyDetail other) {
                if (other == AdAutoStrategyProto.AdAutoStrategyDetail.getDefaultInstance()) return this;

                if (other.hasEcpmGapLow()) {
                    setEcpmGapLow(other.getEcpmGapLow());
                }
                if (other.hasEcpmGapHigh()) {
                    setEcpmGapHigh(other.getEcpmGapHigh());
                }
                if (other.hasProbability()) {
                    setProbability(other.getProbability());
                }
                if (other.hasOrdinate()) {
                    setOrdinate(other.getOrdinate());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AdAutoStrategyProto.AdAutoStrategyDetail parsedMessage = null;
                try {
                    parsedMessage = AdAutoStrategyProto.AdAutoStrategyDetail.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AdAutoStrategyProto.AdAutoStrategyDetail) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean hasEcpmGapLow() {
                return ((this.bitField0_ & 0x1) != 0);
            }

            public double getEcpmGapLow() {
                return this.ecpmGapLow_;
            }

            public Builder clearEcpmGapLow() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.ecpmGapLow_ = 0.0D;
                onChanged();
                return this;
            }

            public Builder setEcpmGapLow(double value) {
                this.bitField0_ |= 0x1;
                this.ecpmGapLow_ = value;
                onChanged();
                return this;
            }

            public boolean hasEcpmGapHigh() {
                return ((this.bitField0_ & 0x2) != 0);
            }

            public double getEcpmGapHigh() {
                return this.ecpmGapHigh_;
            }

            public Builder clearEcpmGapHigh() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.ecpmGapHigh_ = 0.0D;
                onChanged();
                return this;
            }

            public Builder setEcpmGapHigh(double value) {
                this.bitField0_ |= 0x2;
                this.ecpmGapHigh_ = value;
                onChanged();
                return this;
            }

            public boolean hasProbability() {
                return ((this.bitField0_ & 0x4) != 0);
            }

            public double getProbability() {
                return this.probability_;
            }

            public Builder clearProbability() {
                this.bitField0_ &= 0xFFFFFFFB;
                this.probability_ = 0.0D;
                onChanged();
                return this;
            }

            public Builder setProbability(double value) {
                this.bitField0_ |= 0x4;
                this.probability_ = value;
                onChanged();
                return this;
            }

            public boolean hasOrdinate() {
                return ((this.bitField0_ & 0x8) != 0);
            }

            public int getOrdinate() {
                return this.ordinate_;
            }

            public Builder clearOrdinate() {
                this.bitField0_ &= 0xFFFFFFF7;
                this.ordinate_ = 0;
                onChanged();
                return this;
            }

            public Builder setOrdinate(int value) {
                this.bitField0_ |= 0x8;
                this.ordinate_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class AdAutoStrategyTable
            extends GeneratedMessageV3
            implements AdAutoStrategyProto.AdAutoStrategyTableOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int BIDPRICELOW_FIELD_NUMBER = 1;
        private double bidPriceLow_;
        public static final int BIDPRICEHIGH_FIELD_NUMBER = 2;
        private double bidPriceHigh_;
        public static final int ABSCISSA_FIELD_NUMBER = 3;
        private int abscissa_;
        public static final int AUTOSTRATEGYDETAILS_FIELD_NUMBER = 4;

        private List<AdAutoStrategyProto.AdAutoStrategyDetail> autoStrategyDetails_;
        public static final int ADPLATFORMS_FIELD_NUMBER = 5;

        private LazyStringList adPlatforms_;
        private byte memoizedIsInitialized = -1;
        private static final AdAutoStrategyTable DEFAULT_INSTANCE = new AdAutoStrategyTable();

        public static AdAutoStrategyTable getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<AdAutoStrategyTable> PARSER = new AbstractParser<AdAutoStrategyTable>() {
            @Override
            public AdAutoStrategyProto.AdAutoStrategyTable parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AdAutoStrategyProto.AdAutoStrategyTable(input, extensionRegistry);
            }
        };


        public static Parser<AdAutoStrategyTable> parser() {
            return PARSER;
        }

        @Override
        public Parser<AdAutoStrategyTable> getParserForType() {
            return PARSER;
        }

        @Override
        public AdAutoStrategyTable getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private AdAutoStrategyTable(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AdAutoStrategyTable() {
            this.autoStrategyDetails_ = Collections.emptyList();
            this.adPlatforms_ = LazyStringArrayList.EMPTY;
        }


        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AdAutoStrategyTable();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AdAutoStrategyTable(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 9:
                            this.bitField0_ |= 0x1;
                            this.bidPriceLow_ = input.readDouble();
                            break;
                        case 17:
                            this.bitField0_ |= 0x2;
                            this.bidPriceHigh_ = input.readDouble();
                            break;
                        case 24:
                            this.bitField0_ |= 0x4;
                            this.abscissa_ = input.readInt32();
                            break;
                        case 34:
                            if ((mutable_bitField0_ & 0x8) == 0) {
                                this.autoStrategyDetails_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x8;
                            }
                            this.autoStrategyDetails_.add(input.readMessage(AdAutoStrategyProto.AdAutoStrategyDetail.PARSER, extensionRegistry));
                            break;
                        case 42:
                            ByteString bs = input.readBytes();
                            if ((mutable_bitField0_ & 0x10) == 0) {
                                this.adPlatforms_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x10;
                            }
                            this.adPlatforms_.add(bs);
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x8) != 0)
                    this.autoStrategyDetails_ = Collections.unmodifiableList(this.autoStrategyDetails_);
                if ((mutable_bitField0_ & 0x10) != 0) this.adPlatforms_ = this.adPlatforms_.getUnmodifiableView();
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AdAutoStrategyProto.adAutoStrategyTableDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AdAutoStrategyProto.adAutoStrategyTableFieldAccessorTable.ensureFieldAccessorsInitialized(AdAutoStrategyTable.class, Builder.class);
        }

        public boolean hasBidPriceLow() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        public double getBidPriceLow() {
            return this.bidPriceLow_;
        }

        public boolean hasBidPriceHigh() {
            return ((this.bitField0_ & 0x2) != 0);
        }

        public double getBidPriceHigh() {
            return this.bidPriceHigh_;
        }

        public boolean hasAbscissa() {
            return ((this.bitField0_ & 0x4) != 0);
        }

        public int getAbscissa() {
            return this.abscissa_;
        }

        public List<AdAutoStrategyProto.AdAutoStrategyDetail> getAutoStrategyDetailsList() {
            return this.autoStrategyDetails_;
        }

        public List<? extends AdAutoStrategyProto.AdAutoStrategyDetailOrBuilder> getAutoStrategyDetailsOrBuilderList() {
            return this.autoStrategyDetails_;
        }

        public int getAutoStrategyDetailsCount() {
            return this.autoStrategyDetails_.size();
        }

        public AdAutoStrategyProto.AdAutoStrategyDetail getAutoStrategyDetails(int index) {
            return this.autoStrategyDetails_.get(index);
        }

        public AdAutoStrategyProto.AdAutoStrategyDetailOrBuilder getAutoStrategyDetailsOrBuilder(int index) {
            return this.autoStrategyDetails_.get(index);
        }

        public ProtocolStringList getAdPlatformsList() {
            return this.adPlatforms_;
        }

        public int getAdPlatformsCount() {
            return this.adPlatforms_.size();
        }

        public String getAdPlatforms(int index) {
            return this.adPlatforms_.get(index);
        }

        public ByteString getAdPlatformsBytes(int index) {
            return this.adPlatforms_.getByteString(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) != 0) {
                output.writeDouble(1, this.bidPriceLow_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                output.writeDouble(2, this.bidPriceHigh_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                output.writeInt32(3, this.abscissa_);
            }
            for (int i = 0; i < this.autoStrategyDetails_.size(); i++) {
                output.writeMessage(4, this.autoStrategyDetails_.get(i));
            }
            for (int i = 0; i < this.adPlatforms_.size(); i++) {
                GeneratedMessageV3.writeString(output, 5, this.adPlatforms_.getRaw(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size += CodedOutputStream.computeDoubleSize(1, this.bidPriceLow_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                size += CodedOutputStream.computeDoubleSize(2, this.bidPriceHigh_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.abscissa_);
            }
            for (int i = 0; i < this.autoStrategyDetails_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(4, this.autoStrategyDetails_.get(i));
            }
            int dataSize = 0;
            for (int j = 0; j < this.adPlatforms_.size(); j++) {
                dataSize += computeStringSizeNoTag(this.adPlatforms_.getRaw(j));
            }
            size += dataSize;
            size += 1 * getAdPlatformsList().size();
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AdAutoStrategyProto.AdAutoStrategyTable)) {
                return super.equals(obj);
            }
            AdAutoStrategyProto.AdAutoStrategyTable other = (AdAutoStrategyProto.AdAutoStrategyTable) obj;

            if (hasBidPriceLow() != other.hasBidPriceLow()) return false;
            if (hasBidPriceLow() && (Double.doubleToLongBits(getBidPriceLow()) != Double.doubleToLongBits(other.getBidPriceLow()))) {
                return false;
            }
            if (hasBidPriceHigh() != other.hasBidPriceHigh()) return false;
            if (hasBidPriceHigh() && (Double.doubleToLongBits(getBidPriceHigh()) != Double.doubleToLongBits(other.getBidPriceHigh()))) {
                return false;
            }
            if (hasAbscissa() != other.hasAbscissa()) return false;
            if (hasAbscissa() && getAbscissa() != other.getAbscissa()) return false;
            if (!getAutoStrategyDetailsList().equals(other.getAutoStrategyDetailsList())) return false;
            if (!getAdPlatformsList().equals(other.getAdPlatformsList())) return false;
            return (!this.unknownFields.equals(other.unknownFields)) ? false : true;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            hash = 779 + getDescriptor().hashCode();
            if (hasBidPriceLow()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(getBidPriceLow()));
            }
            if (hasBidPriceHigh()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + Internal.hashLong(Double.doubleToLongBits(getBidPriceHigh()));
            }

            if (hasAbscissa()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + getAbscissa();
            }

            if (getAutoStrategyDetailsCount() > 0) {
                hash = 37 * hash + 4;
                hash = 53 * hash + getAutoStrategyDetailsList().hashCode();
            }

            if (getAdPlatformsCount() > 0) {
                hash = 37 * hash + 5;
                hash = 53 * hash + getAdPlatformsList().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static AdAutoStrategyTable parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategyTable parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategyTable parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategyTable parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategyTable parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategyTable parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategyTable parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdAutoStrategyTable parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AdAutoStrategyTable parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AdAutoStrategyTable parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AdAutoStrategyTable parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdAutoStrategyTable parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AdAutoStrategyProto.AdAutoStrategyTable prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AdAutoStrategyProto.AdAutoStrategyTableOrBuilder {
            private int bitField0_;
            private double bidPriceLow_;
            private double bidPriceHigh_;
            private int abscissa_;
            private List<AdAutoStrategyProto.AdAutoStrategyDetail> autoStrategyDetails_;
            private RepeatedFieldBuilderV3<AdAutoStrategyProto.AdAutoStrategyDetail, AdAutoStrategyProto.AdAutoStrategyDetail.Builder, AdAutoStrategyProto.AdAutoStrategyDetailOrBuilder> autoStrategyDetailsBuilder_;
            private LazyStringList adPlatforms_;

            private void ensureAutoStrategyDetailsIsMutable() {
                if ((this.bitField0_ & 0x8) == 0) {
                    this.autoStrategyDetails_ = new ArrayList<>(this.autoStrategyDetails_);
                    this.bitField0_ |= 0x8;
                }
            }

            private void ensureAdPlatformsIsMutable() {
                if ((this.bitField0_ & 0x10) == 0) {
                    this.adPlatforms_ = new LazyStringArrayList(this.adPlatforms_);
                    this.bitField0_ |= 0x10;
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AdAutoStrategyProto.adAutoStrategyTableFieldAccessorTable.ensureFieldAccessorsInitialized(AdAutoStrategyProto.AdAutoStrategyTable.class, Builder.class);
            }

            private Builder() {
                this.autoStrategyDetails_ = Collections.emptyList();
                this.adPlatforms_ = LazyStringArrayList.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.autoStrategyDetails_ = Collections.emptyList();
                this.adPlatforms_ = LazyStringArrayList.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) getAutoStrategyDetailsFieldBuilder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bidPriceLow_ = 0.0D;
                this.bitField0_ &= 0xFFFFFFFE;
                this.bidPriceHigh_ = 0.0D;
                this.bitField0_ &= 0xFFFFFFFD;
                this.abscissa_ = 0;
                this.bitField0_ &= 0xFFFFFFFB;
                if (this.autoStrategyDetailsBuilder_ == null) {
                    this.autoStrategyDetails_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFF7;
                } else {
                    this.autoStrategyDetailsBuilder_.clear();
                }
                this.adPlatforms_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= 0xFFFFFFEF;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AdAutoStrategyProto.adAutoStrategyTableDescriptor;
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategyTable getDefaultInstanceForType() {
                return AdAutoStrategyProto.AdAutoStrategyTable.getDefaultInstance();
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategyTable build() {
                AdAutoStrategyProto.AdAutoStrategyTable result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategyTable buildPartial() {
                AdAutoStrategyProto.AdAutoStrategyTable result = new AdAutoStrategyProto.AdAutoStrategyTable(this);
                int to_bitField0_ = 0;
                int bitField0_ = this.bitField0_;
                if ((bitField0_ & 0x1) != 0) {
                    result.bidPriceLow_ = this.bidPriceLow_;
                    to_bitField0_ |= 0x1;
                }
                if ((bitField0_ & 0x2) != 0) {
                    result.bidPriceHigh_ = this.bidPriceHigh_;
                    to_bitField0_ |= 0x2;
                }
                if ((bitField0_ & 0x4) != 0) {
                    result.abscissa_ = this.abscissa_;
                    to_bitField0_ |= 0x4;
                }
                if (this.autoStrategyDetailsBuilder_ == null) {
                    if ((this.bitField0_ & 0x8) != 0) {
                        this.autoStrategyDetails_ = Collections.unmodifiableList(this.autoStrategyDetails_);
                        this.bitField0_ &= 0xFFFFFFF7;
                    }
                    result.autoStrategyDetails_ = this.autoStrategyDetails_;
                } else {
                    result.autoStrategyDetails_ = this.autoStrategyDetailsBuilder_.build();
                }
                if ((this.bitField0_ & 0x10) != 0) {
                    this.adPlatforms_ = this.adPlatforms_.getUnmodifiableView();
                    this.bitField0_ &= 0xFFFFFFEF;
                }
                result.adPlatforms_ = this.adPlatforms_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AdAutoStrategyProto.AdAutoStrategyTable)
                    return mergeFrom((AdAutoStrategyProto.AdAutoStrategyTable) other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AdAutoStrategyProto.AdAutoStrategyTable other) {
                if (other == AdAutoStrategyProto.AdAutoStrategyTable.getDefaultInstance()) return this;

                if (other.hasBidPriceLow()) {
                    setBidPriceLow(other.getBidPriceLow());
                }
                if (other.hasBidPriceHigh()) {
                    setBidPriceHigh(other.getBidPriceHigh());
                }
                if (other.hasAbscissa()) {
                    setAbscissa(other.getAbscissa());
                }
                if (this.autoStrategyDetailsBuilder_ == null) {
                    if (!other.autoStrategyDetails_.isEmpty()) {
                        if (this.autoStrategyDetails_.isEmpty()) {
                            this.autoStrategyDetails_ = other.autoStrategyDetails_;
                            this.bitField0_ &= 0xFFFFFFF7;
                        } else {
                            ensureAutoStrategyDetailsIsMutable();
                            this.autoStrategyDetails_.addAll(other.autoStrategyDetails_);
                        }
                        onChanged();
                    }
                } else if (!other.autoStrategyDetails_.isEmpty()) {
                    if (this.autoStrategyDetailsBuilder_.isEmpty()) {
                        this.autoStrategyDetailsBuilder_.dispose();
                        this.autoStrategyDetailsBuilder_ = null;
                        this.autoStrategyDetails_ = other.autoStrategyDetails_;
                        this.bitField0_ &= 0xFFFFFFF7;
                        this.autoStrategyDetailsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getAutoStrategyDetailsFieldBuilder() : null;
                    } else {
                        this.autoStrategyDetailsBuilder_.addAllMessages(other.autoStrategyDetails_);
                    }
                }
                if (!other.adPlatforms_.isEmpty()) {
                    if (this.adPlatforms_.isEmpty()) {
                        this.adPlatforms_ = other.adPlatforms_;
                        this.bitField0_ &= 0xFFFFFFEF;
                    } else {
                        ensureAdPlatformsIsMutable();
                        this.adPlatforms_.addAll(other.adPlatforms_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AdAutoStrategyProto.AdAutoStrategyTable parsedMessage = null;
                try {
                    parsedMessage = AdAutoStrategyProto.AdAutoStrategyTable.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AdAutoStrategyProto.AdAutoStrategyTable) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean hasBidPriceLow() {
                return ((this.bitField0_ & 0x1) != 0);
            }

            public double getBidPriceLow() {
                return this.bidPriceLow_;
            }

            public Builder clearBidPriceLow() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.bidPriceLow_ = 0.0D;
                onChanged();
                return this;
            }

            public Builder setBidPriceLow(double value) {
                this.bitField0_ |= 0x1;
                this.bidPriceLow_ = value;
                onChanged();
                return this;
            }

            public boolean hasBidPriceHigh() {
                return ((this.bitField0_ & 0x2) != 0);
            }

            public double getBidPriceHigh() {
                return this.bidPriceHigh_;
            }

            public Builder clearBidPriceHigh() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.bidPriceHigh_ = 0.0D;
                onChanged();
                return this;
            }

            public Builder setBidPriceHigh(double value) {
                this.bitField0_ |= 0x2;
                this.bidPriceHigh_ = value;
                onChanged();
                return this;
            }

            public boolean hasAbscissa() {
                return ((this.bitField0_ & 0x4) != 0);
            }

            public int getAbscissa() {
                return this.abscissa_;
            }

            public Builder clearAbscissa() {
                this.bitField0_ &= 0xFFFFFFFB;
                this.abscissa_ = 0;
                onChanged();
                return this;
            }

            public Builder setAbscissa(int value) {
                this.bitField0_ |= 0x4;
                this.abscissa_ = value;
                onChanged();
                return this;
            }

            public List<AdAutoStrategyProto.AdAutoStrategyDetail> getAutoStrategyDetailsList() {
                if (this.autoStrategyDetailsBuilder_ == null) {
                    return Collections.unmodifiableList(this.autoStrategyDetails_);
                }
                return this.autoStrategyDetailsBuilder_.getMessageList();
            }

            public int getAutoStrategyDetailsCount() {
                if (this.autoStrategyDetailsBuilder_ == null) {
                    return this.autoStrategyDetails_.size();
                }
                return this.autoStrategyDetailsBuilder_.getCount();
            }

            public AdAutoStrategyProto.AdAutoStrategyDetail getAutoStrategyDetails(int index) {
                if (this.autoStrategyDetailsBuilder_ == null) {
                    return this.autoStrategyDetails_.get(index);
                }
                return this.autoStrategyDetailsBuilder_.getMessage(index);
            }

            public Builder setAutoStrategyDetails(int index, AdAutoStrategyProto.AdAutoStrategyDetail value) {
                if (this.autoStrategyDetailsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAutoStrategyDetailsIsMutable();
                    this.autoStrategyDetails_.set(index, value);
                    onChanged();
                } else {
                    this.autoStrategyDetailsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail value) {
                if (this.autoStrategyDetailsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAutoStrategyDetailsIsMutable();
                    this.autoStrategyDetails_.add(value);
                    onChanged();
                } else {
                    this.autoStrategyDetailsBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder clearAutoStrategyDetails() {
                if (this.autoStrategyDetailsBuilder_ == null) {
                    this.autoStrategyDetails_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFF7;
                    onChanged();
                } else {
                    this.autoStrategyDetailsBuilder_.clear();
                }
                return this;
            }

            public AdAutoStrategyProto.AdAutoStrategyDetail.Builder getAutoStrategyDetailsBuilder(int index) {
                return getAutoStrategyDetailsFieldBuilder().getBuilder(index);
            }

            private RepeatedFieldBuilderV3<AdAutoStrategyProto.AdAutoStrategyDetail, AdAutoStrategyProto.AdAutoStrategyDetail.Builder, AdAutoStrategyProto.AdAutoStrategyDetailOrBuilder> getAutoStrategyDetailsFieldBuilder() {
                if (this.autoStrategyDetailsBuilder_ == null) {
                    this.autoStrategyDetailsBuilder_ = new RepeatedFieldBuilderV3<>(this.autoStrategyDetails_, ((this.bitField0_ & 0x8) != 0), getParentForChildren(), isClean());
                    this.autoStrategyDetails_ = null;
                }
                return this.autoStrategyDetailsBuilder_;
            }

            public ProtocolStringList getAdPlatformsList() {
                return this.adPlatforms_.getUnmodifiableView();
            }

            public int getAdPlatformsCount() {
                return this.adPlatforms_.size();
            }

            public String getAdPlatforms(int index) {
                return this.adPlatforms_.get(index);
            }

            public Builder setAdPlatforms(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAdPlatformsIsMutable();
                this.adPlatforms_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addAdPlatforms(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAdPlatformsIsMutable();
                this.adPlatforms_.add(value);
                onChanged();
                return this;
            }

            public Builder clearAdPlatforms() {
                this.adPlatforms_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= 0xFFFFFFEF;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class AdAutoStrategy extends GeneratedMessageV3
            implements AdAutoStrategyOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int AUTOSTRATEGYID_FIELD_NUMBER = 1;
        private volatile Object autoStrategyId_;
        public static final int ADAUTOSTRATEGYTABLES_FIELD_NUMBER = 2;
        private List<AdAutoStrategyTable> adAutoStrategyTables_;
        private byte memoizedIsInitialized = -1;
        private static final AdAutoStrategy DEFAULT_INSTANCE = new AdAutoStrategy();

        public static AdAutoStrategy getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final com.google.protobuf.Parser<AdAutoStrategy> PARSER =
                new com.google.protobuf.AbstractParser<AdAutoStrategy>() {
                    @Override
                    public AdAutoStrategy parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new AdAutoStrategy(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<AdAutoStrategy> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<AdAutoStrategy> getParserForType() {
            return PARSER;
        }

        @Override
        public AdAutoStrategy getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private AdAutoStrategy(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AdAutoStrategy() {
            this.autoStrategyId_ = "";

            this.adAutoStrategyTables_ = Collections.emptyList();
        }


        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AdAutoStrategy();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AdAutoStrategy(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x1;
                            this.autoStrategyId_ = bs;
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 0x2) == 0) {
                                this.adAutoStrategyTables_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x2;
                            }
                            this.adAutoStrategyTables_.add(input.readMessage(AdAutoStrategyProto.AdAutoStrategyTable.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x2) != 0)
                    this.adAutoStrategyTables_ = Collections.unmodifiableList(this.adAutoStrategyTables_);
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AdAutoStrategyProto.adAutoStrategyDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AdAutoStrategyProto.adAutoStrategyFieldAccessorTable.ensureFieldAccessorsInitialized(AdAutoStrategy.class, Builder.class);
        }

        public boolean hasAutoStrategyId() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        public String getAutoStrategyId() {
            Object ref = this.autoStrategyId_;
            if (ref instanceof String) return (String) ref;

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) this.autoStrategyId_ = s;

            return s;
        }

        public ByteString getAutoStrategyIdBytes() {
            Object ref = this.autoStrategyId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.autoStrategyId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public List<AdAutoStrategyProto.AdAutoStrategyTable> getAdAutoStrategyTablesList() {
            return this.adAutoStrategyTables_;
        }

        public List<? extends AdAutoStrategyProto.AdAutoStrategyTableOrBuilder> getAdAutoStrategyTablesOrBuilderList() {
            return this.adAutoStrategyTables_;
        }

        public int getAdAutoStrategyTablesCount() {
            return this.adAutoStrategyTables_.size();
        }

        public AdAutoStrategyProto.AdAutoStrategyTable getAdAutoStrategyTables(int index) {
            return this.adAutoStrategyTables_.get(index);
        }

        public AdAutoStrategyProto.AdAutoStrategyTableOrBuilder getAdAutoStrategyTablesOrBuilder(int index) {
            return this.adAutoStrategyTables_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) != 0) {
                GeneratedMessageV3.writeString(output, 1, this.autoStrategyId_);
            }
            for (int i = 0; i < this.adAutoStrategyTables_.size(); i++) {
                output.writeMessage(2, this.adAutoStrategyTables_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size += GeneratedMessageV3.computeStringSize(1, this.autoStrategyId_);
            }
            for (int i = 0; i < this.adAutoStrategyTables_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.adAutoStrategyTables_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AdAutoStrategyProto.AdAutoStrategy)) {
                return super.equals(obj);
            }
            AdAutoStrategyProto.AdAutoStrategy other = (AdAutoStrategyProto.AdAutoStrategy) obj;

            if (hasAutoStrategyId() != other.hasAutoStrategyId()) return false;
            if (hasAutoStrategyId() && !getAutoStrategyId().equals(other.getAutoStrategyId())) return false;
            if (!getAdAutoStrategyTablesList().equals(other.getAdAutoStrategyTablesList())) return false;

            return (!this.unknownFields.equals(other.unknownFields)) ? false : true;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            int i = 779 + getDescriptor().hashCode();
            if (hasAutoStrategyId()) {
                i = 37 * i + 1;
                i = 53 * i + getAutoStrategyId().hashCode();
            }

            if (getAdAutoStrategyTablesCount() > 0) {
                i = 37 * i + 2;
                i = 53 * i + getAdAutoStrategyTablesList().hashCode();
            }

            i = 29 * i + this.unknownFields.hashCode();
            this.memoizedHashCode = i;
            return i;
        }

        public static AdAutoStrategy parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategy parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategy parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategy parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategy parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategy parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdAutoStrategy parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AdAutoStrategy parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AdAutoStrategy parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AdAutoStrategy parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdAutoStrategy parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AdAutoStrategyProto.AdAutoStrategy prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AdAutoStrategyProto.AdAutoStrategyOrBuilder {
            private int bitField0_;
            private Object autoStrategyId_;
            private List<AdAutoStrategyProto.AdAutoStrategyTable> adAutoStrategyTables_;
            private RepeatedFieldBuilderV3<AdAutoStrategyProto.AdAutoStrategyTable, AdAutoStrategyProto.AdAutoStrategyTable.Builder, AdAutoStrategyProto.AdAutoStrategyTableOrBuilder> adAutoStrategyTablesBuilder_;

            private void ensureAdAutoStrategyTablesIsMutable() {
                if ((this.bitField0_ & 0x2) == 0) {
                    this.adAutoStrategyTables_ = new ArrayList<>(this.adAutoStrategyTables_);
                    this.bitField0_ |= 0x2;
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AdAutoStrategyProto.adAutoStrategyFieldAccessorTable.ensureFieldAccessorsInitialized(AdAutoStrategyProto.AdAutoStrategy.class, Builder.class);
            }

            private Builder() {
                this.autoStrategyId_ = "";
                this.adAutoStrategyTables_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.autoStrategyId_ = "";
                this.adAutoStrategyTables_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) getAdAutoStrategyTablesFieldBuilder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.autoStrategyId_ = "";
                this.bitField0_ &= 0xFFFFFFFE;
                if (this.adAutoStrategyTablesBuilder_ == null) {
                    this.adAutoStrategyTables_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFD;
                } else {
                    this.adAutoStrategyTablesBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AdAutoStrategyProto.adAutoStrategyDescriptor;
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategy getDefaultInstanceForType() {
                return AdAutoStrategyProto.AdAutoStrategy.getDefaultInstance();
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategy build() {
                AdAutoStrategyProto.AdAutoStrategy result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategy buildPartial() {
                AdAutoStrategyProto.AdAutoStrategy result = new AdAutoStrategyProto.AdAutoStrategy(this);
                int to_bitField0_ = 0;
                int bitField0_ = this.bitField0_;
                if ((bitField0_ & 0x1) != 0) {
                    to_bitField0_ |= 0x1;
                }
                result.autoStrategyId_ = this.autoStrategyId_;
                if (this.adAutoStrategyTablesBuilder_ == null) {
                    if ((this.bitField0_ & 0x2) != 0) {
                        this.adAutoStrategyTables_ = Collections.unmodifiableList(this.adAutoStrategyTables_);
                        this.bitField0_ &= 0xFFFFFFFD;
                    }
                    result.adAutoStrategyTables_ = this.adAutoStrategyTables_;
                } else {
                    result.adAutoStrategyTables_ = this.adAutoStrategyTablesBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AdAutoStrategyProto.AdAutoStrategy)
                    return mergeFrom((AdAutoStrategyProto.AdAutoStrategy) other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AdAutoStrategyProto.AdAutoStrategy other) {
                if (other == AdAutoStrategyProto.AdAutoStrategy.getDefaultInstance()) return this;

                if (other.hasAutoStrategyId()) {
                    this.bitField0_ |= 0x1;
                    this.autoStrategyId_ = other.autoStrategyId_;
                    onChanged();
                }
                if (this.adAutoStrategyTablesBuilder_ == null) {
                    if (!other.adAutoStrategyTables_.isEmpty()) {
                        if (this.adAutoStrategyTables_.isEmpty()) {
                            this.adAutoStrategyTables_ = other.adAutoStrategyTables_;
                            this.bitField0_ &= 0xFFFFFFFD;
                        } else {
                            ensureAdAutoStrategyTablesIsMutable();
                            this.adAutoStrategyTables_.addAll(other.adAutoStrategyTables_);
                        }
                        onChanged();
                    }
                } else if (!other.adAutoStrategyTables_.isEmpty()) {
                    if (this.adAutoStrategyTablesBuilder_.isEmpty()) {
                        this.adAutoStrategyTablesBuilder_.dispose();
                        this.adAutoStrategyTablesBuilder_ = null;
                        this.adAutoStrategyTables_ = other.adAutoStrategyTables_;
                        this.bitField0_ &= 0xFFFFFFFD;
                        this.adAutoStrategyTablesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getAdAutoStrategyTablesFieldBuilder() : null;
                    } else {
                        this.adAutoStrategyTablesBuilder_.addAllMessages(other.adAutoStrategyTables_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AdAutoStrategyProto.AdAutoStrategy parsedMessage = null;
                try {
                    parsedMessage = AdAutoStrategyProto.AdAutoStrategy.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AdAutoStrategyProto.AdAutoStrategy) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public boolean hasAutoStrategyId() {
                return ((this.bitField0_ & 0x1) != 0);
            }

            public String getAutoStrategyId() {
                Object ref = this.autoStrategyId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.autoStrategyId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder clearAutoStrategyId() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.autoStrategyId_ = AdAutoStrategyProto.AdAutoStrategy.getDefaultInstance().getAutoStrategyId();
                onChanged();
                return this;
            }

            public Builder setAutoStrategyId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.autoStrategyId_ = value;
                onChanged();
                return this;
            }

            public Builder setAutoStrategyIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.autoStrategyId_ = value;
                onChanged();
                return this;
            }

            public List<AdAutoStrategyProto.AdAutoStrategyTable> getAdAutoStrategyTablesList() {
                if (this.adAutoStrategyTablesBuilder_ == null) {
                    return Collections.unmodifiableList(this.adAutoStrategyTables_);
                }
                return this.adAutoStrategyTablesBuilder_.getMessageList();
            }

            public int getAdAutoStrategyTablesCount() {
                if (this.adAutoStrategyTablesBuilder_ == null) {
                    return this.adAutoStrategyTables_.size();
                }
                return this.adAutoStrategyTablesBuilder_.getCount();
            }

            public AdAutoStrategyProto.AdAutoStrategyTable getAdAutoStrategyTables(int index) {
                if (this.adAutoStrategyTablesBuilder_ == null) {
                    return this.adAutoStrategyTables_.get(index);
                }
                return this.adAutoStrategyTablesBuilder_.getMessage(index);
            }

            public Builder setAdAutoStrategyTables(int index, AdAutoStrategyProto.AdAutoStrategyTable value) {
                if (this.adAutoStrategyTablesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAdAutoStrategyTablesIsMutable();
                    this.adAutoStrategyTables_.set(index, value);
                    onChanged();
                } else {
                    this.adAutoStrategyTablesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable value) {
                if (this.adAutoStrategyTablesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAdAutoStrategyTablesIsMutable();
                    this.adAutoStrategyTables_.add(value);
                    onChanged();
                } else {
                    this.adAutoStrategyTablesBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder clearAdAutoStrategyTables() {
                if (this.adAutoStrategyTablesBuilder_ == null) {
                    this.adAutoStrategyTables_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFD;
                    onChanged();
                } else {
                    this.adAutoStrategyTablesBuilder_.clear();
                }
                return this;
            }

            public AdAutoStrategyProto.AdAutoStrategyTable.Builder getAdAutoStrategyTablesBuilder(int index) {
                return getAdAutoStrategyTablesFieldBuilder().getBuilder(index);
            }

            private RepeatedFieldBuilderV3<AdAutoStrategyProto.AdAutoStrategyTable, AdAutoStrategyProto.AdAutoStrategyTable.Builder, AdAutoStrategyProto.AdAutoStrategyTableOrBuilder> getAdAutoStrategyTablesFieldBuilder() {
                if (this.adAutoStrategyTablesBuilder_ == null) {
                    this.adAutoStrategyTablesBuilder_ = new RepeatedFieldBuilderV3<>(this.adAutoStrategyTables_, ((this.bitField0_ & 0x2) != 0), getParentForChildren(), isClean());

                    this.adAutoStrategyTables_ = null;
                }
                return this.adAutoStrategyTablesBuilder_;
            }
        }
    }

    public static final class AdAutoStrategyResponse extends GeneratedMessageV3
            implements AdAutoStrategyResponseOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int AUTOSTRATEGIES_FIELD_NUMBER = 1;
        private List<AdAutoStrategyProto.AdAutoStrategy> autoStrategies_;
        private byte memoizedIsInitialized = -1;
        private static final AdAutoStrategyResponse DEFAULT_INSTANCE = new AdAutoStrategyResponse();

        public static AdAutoStrategyResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final com.google.protobuf.Parser<AdAutoStrategyResponse> PARSER =
                new com.google.protobuf.AbstractParser<AdAutoStrategyResponse>() {
                    @Override
                    public AdAutoStrategyResponse parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new AdAutoStrategyResponse(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<AdAutoStrategyResponse> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<AdAutoStrategyResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public AdAutoStrategyResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private AdAutoStrategyResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AdAutoStrategyResponse() {
            this.autoStrategies_ = Collections.emptyList();
        }


        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AdAutoStrategyResponse();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AdAutoStrategyResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                this.autoStrategies_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x1;
                            }
                            this.autoStrategies_.add(input.readMessage(AdAutoStrategyProto.AdAutoStrategy.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x1) != 0)
                    this.autoStrategies_ = Collections.unmodifiableList(this.autoStrategies_);
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AdAutoStrategyProto.adAutoStrategyResponseDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AdAutoStrategyProto.adAutoStrategyResponseFieldAccessorTable.ensureFieldAccessorsInitialized(AdAutoStrategyResponse.class, Builder.class);
        }

        public List<AdAutoStrategyProto.AdAutoStrategy> getAutoStrategiesList() {
            return this.autoStrategies_;
        }

        public List<? extends AdAutoStrategyProto.AdAutoStrategyOrBuilder> getAutoStrategiesOrBuilderList() {
            return this.autoStrategies_;
        }

        public int getAutoStrategiesCount() {
            return this.autoStrategies_.size();
        }

        public AdAutoStrategyProto.AdAutoStrategy getAutoStrategies(int index) {
            return this.autoStrategies_.get(index);
        }

        public AdAutoStrategyProto.AdAutoStrategyOrBuilder getAutoStrategiesOrBuilder(int index) {
            return this.autoStrategies_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.autoStrategies_.size(); i++) {
                output.writeMessage(1, this.autoStrategies_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < this.autoStrategies_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.autoStrategies_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AdAutoStrategyProto.AdAutoStrategyResponse)) {
                return super.equals(obj);
            }
            AdAutoStrategyProto.AdAutoStrategyResponse other = (AdAutoStrategyProto.AdAutoStrategyResponse) obj;

            if (!getAutoStrategiesList().equals(other.getAutoStrategiesList())) return false;
            return (!this.unknownFields.equals(other.unknownFields)) ? false : true;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            int i = 779 + getDescriptor().hashCode();
            if (getAutoStrategiesCount() > 0) {
                i = 37 * i + 1;
                i = 53 * i + getAutoStrategiesList().hashCode();
            }

            i = 29 * i + this.unknownFields.hashCode();
            this.memoizedHashCode = i;
            return i;
        }

        public static AdAutoStrategyResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategyResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategyResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategyResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategyResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategyResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategyResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdAutoStrategyResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AdAutoStrategyResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AdAutoStrategyResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AdAutoStrategyResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdAutoStrategyResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AdAutoStrategyProto.AdAutoStrategyResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AdAutoStrategyProto.AdAutoStrategyResponseOrBuilder {
            private int bitField0_;
            private List<AdAutoStrategyProto.AdAutoStrategy> autoStrategies_;
            private RepeatedFieldBuilderV3<AdAutoStrategyProto.AdAutoStrategy, AdAutoStrategyProto.AdAutoStrategy.Builder, AdAutoStrategyProto.AdAutoStrategyOrBuilder> autoStrategiesBuilder_;

            private void ensureAutoStrategiesIsMutable() {
                if ((this.bitField0_ & 0x1) == 0) {
                    this.autoStrategies_ = new ArrayList<>(this.autoStrategies_);
                    this.bitField0_ |= 0x1;
                }
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AdAutoStrategyProto.adAutoStrategyResponseFieldAccessorTable.ensureFieldAccessorsInitialized(AdAutoStrategyProto.AdAutoStrategyResponse.class, Builder.class);
            }

            private Builder() {
                this.autoStrategies_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.autoStrategies_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) getAutoStrategiesFieldBuilder();
            }

            @Override
            public Builder clear() {
                super.clear();
                if (this.autoStrategiesBuilder_ == null) {
                    this.autoStrategies_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                } else {
                    this.autoStrategiesBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AdAutoStrategyProto.adAutoStrategyResponseDescriptor;
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategyResponse getDefaultInstanceForType() {
                return AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance();
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategyResponse build() {
                AdAutoStrategyProto.AdAutoStrategyResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategyResponse buildPartial() {
                AdAutoStrategyProto.AdAutoStrategyResponse result = new AdAutoStrategyProto.AdAutoStrategyResponse(this);
                int bitField0_ = this.bitField0_;
                if (this.autoStrategiesBuilder_ == null) {
                    if ((bitField0_ & 0x1) != 0) {
                        this.autoStrategies_ = Collections.unmodifiableList(this.autoStrategies_);
                        this.bitField0_ &= 0xFFFFFFFE;
                    }
                    result.autoStrategies_ = this.autoStrategies_;
                } else {
                    result.autoStrategies_ = this.autoStrategiesBuilder_.build();
                }
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AdAutoStrategyProto.AdAutoStrategyResponse)
                    return mergeFrom((AdAutoStrategyProto.AdAutoStrategyResponse) other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AdAutoStrategyProto.AdAutoStrategyResponse other) {
                if (other == AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()) return this;

                if (this.autoStrategiesBuilder_ == null) {
                    if (!other.autoStrategies_.isEmpty()) {
                        if (this.autoStrategies_.isEmpty()) {
                            this.autoStrategies_ = other.autoStrategies_;
                            this.bitField0_ &= 0xFFFFFFFE;
                        } else {
                            ensureAutoStrategiesIsMutable();
                            this.autoStrategies_.addAll(other.autoStrategies_);
                        }
                        onChanged();
                    }
                } else if (!other.autoStrategies_.isEmpty()) {
                    if (this.autoStrategiesBuilder_.isEmpty()) {
                        this.autoStrategiesBuilder_.dispose();
                        this.autoStrategiesBuilder_ = null;
                        this.autoStrategies_ = other.autoStrategies_;
                        this.bitField0_ &= 0xFFFFFFFE;
                        this.autoStrategiesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getAutoStrategiesFieldBuilder() : null;
                    } else {
                        this.autoStrategiesBuilder_.addAllMessages(other.autoStrategies_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AdAutoStrategyProto.AdAutoStrategyResponse parsedMessage = null;
                try {
                    parsedMessage = AdAutoStrategyProto.AdAutoStrategyResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AdAutoStrategyProto.AdAutoStrategyResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public List<AdAutoStrategyProto.AdAutoStrategy> getAutoStrategiesList() {
                if (this.autoStrategiesBuilder_ == null) {
                    return Collections.unmodifiableList(this.autoStrategies_);
                }
                return this.autoStrategiesBuilder_.getMessageList();
            }

            public int getAutoStrategiesCount() {
                if (this.autoStrategiesBuilder_ == null) {
                    return this.autoStrategies_.size();
                }
                return this.autoStrategiesBuilder_.getCount();
            }

            public AdAutoStrategyProto.AdAutoStrategy getAutoStrategies(int index) {
                if (this.autoStrategiesBuilder_ == null) {
                    return this.autoStrategies_.get(index);
                }
                return this.autoStrategiesBuilder_.getMessage(index);
            }

            public Builder setAutoStrategies(int index, AdAutoStrategyProto.AdAutoStrategy value) {
                if (this.autoStrategiesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAutoStrategiesIsMutable();
                    this.autoStrategies_.set(index, value);
                    onChanged();
                } else {
                    this.autoStrategiesBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder addAutoStrategies(AdAutoStrategyProto.AdAutoStrategy value) {
                if (this.autoStrategiesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAutoStrategiesIsMutable();
                    this.autoStrategies_.add(value);
                    onChanged();
                } else {
                    this.autoStrategiesBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder clearAutoStrategies() {
                if (this.autoStrategiesBuilder_ == null) {
                    this.autoStrategies_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFFFE;
                    onChanged();
                } else {
                    this.autoStrategiesBuilder_.clear();
                }
                return this;
            }

            public AdAutoStrategyProto.AdAutoStrategy.Builder getAutoStrategiesBuilder(int index) {
                return getAutoStrategiesFieldBuilder().getBuilder(index);
            }

            private RepeatedFieldBuilderV3<AdAutoStrategyProto.AdAutoStrategy, AdAutoStrategyProto.AdAutoStrategy.Builder, AdAutoStrategyProto.AdAutoStrategyOrBuilder> getAutoStrategiesFieldBuilder() {
                if (this.autoStrategiesBuilder_ == null) {
                    this.autoStrategiesBuilder_ = new RepeatedFieldBuilderV3<>(this.autoStrategies_, ((this.bitField0_ & 0x1) != 0), getParentForChildren(), isClean());

                    this.autoStrategies_ = null;
                }
                return this.autoStrategiesBuilder_;
            }
        }
    }

    public static final class AdAutoStrategyRequest extends GeneratedMessageV3
            implements MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        private byte memoizedIsInitialized = -1;
        private static final AdAutoStrategyRequest DEFAULT_INSTANCE = new AdAutoStrategyRequest();

        public static AdAutoStrategyRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final com.google.protobuf.Parser<AdAutoStrategyRequest> PARSER =
                new com.google.protobuf.AbstractParser<AdAutoStrategyRequest>() {
                    @Override
                    public AdAutoStrategyRequest parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new AdAutoStrategyRequest(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<AdAutoStrategyRequest> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<AdAutoStrategyRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public AdAutoStrategyRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private AdAutoStrategyRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private AdAutoStrategyRequest() {
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new AdAutoStrategyRequest();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AdAutoStrategyRequest(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                done = true;
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new com.google.protobuf.InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AdAutoStrategyProto.adAutoStrategyRequestDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AdAutoStrategyProto.adAutoStrategyRequestFieldAccessorTable.ensureFieldAccessorsInitialized(AdAutoStrategyRequest.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AdAutoStrategyRequest)) {
                return super.equals(obj);
            }
            AdAutoStrategyRequest other = (AdAutoStrategyRequest) obj;

            return (!this.unknownFields.equals(other.unknownFields)) ? false : true;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            int i = 779 + getDescriptor().hashCode();
            i = 29 * i + this.unknownFields.hashCode();
            this.memoizedHashCode = i;
            return i;
        }

        public static AdAutoStrategyRequest parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategyRequest parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategyRequest parseFrom(ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategyRequest parseFrom(ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategyRequest parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AdAutoStrategyRequest parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AdAutoStrategyRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdAutoStrategyRequest parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AdAutoStrategyRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AdAutoStrategyRequest parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AdAutoStrategyRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AdAutoStrategyRequest parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AdAutoStrategyRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AdAutoStrategyProto.adAutoStrategyRequestFieldAccessorTable.ensureFieldAccessorsInitialized(AdAutoStrategyProto.AdAutoStrategyRequest.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) ;
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AdAutoStrategyProto.adAutoStrategyRequestDescriptor;
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategyRequest getDefaultInstanceForType() {
                return AdAutoStrategyProto.AdAutoStrategyRequest.getDefaultInstance();
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategyRequest build() {
                AdAutoStrategyProto.AdAutoStrategyRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AdAutoStrategyProto.AdAutoStrategyRequest buildPartial() {
                AdAutoStrategyProto.AdAutoStrategyRequest result = new AdAutoStrategyProto.AdAutoStrategyRequest(this);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AdAutoStrategyProto.AdAutoStrategyRequest)
                    return mergeFrom((AdAutoStrategyProto.AdAutoStrategyRequest) other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AdAutoStrategyProto.AdAutoStrategyRequest other) {
                if (other == AdAutoStrategyProto.AdAutoStrategyRequest.getDefaultInstance()) return this;

                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AdAutoStrategyProto.AdAutoStrategyRequest parsedMessage = null;
                try {
                    parsedMessage = AdAutoStrategyProto.AdAutoStrategyRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AdAutoStrategyProto.AdAutoStrategyRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static final class ApiResponse extends GeneratedMessageV3
            implements MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int MSG_FIELD_NUMBER = 1;
        private volatile Object msg_;
        public static final int CODE_FIELD_NUMBER = 2;
        private int code_;
        public static final int DATA_FIELD_NUMBER = 3;
        private AdAutoStrategyProto.AdAutoStrategyResponse data_;
        private byte memoizedIsInitialized = -1;
        private static final ApiResponse DEFAULT_INSTANCE = new ApiResponse();

        public static ApiResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final com.google.protobuf.Parser<ApiResponse> PARSER =
                new com.google.protobuf.AbstractParser<ApiResponse>() {
                    @Override
                    public ApiResponse parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new ApiResponse(input, extensionRegistry);
                    }
                };

        public static com.google.protobuf.Parser<ApiResponse> parser() {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<ApiResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public ApiResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private ApiResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ApiResponse() {
            this.msg_ = "";
        }


        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new ApiResponse();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ApiResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x1;
                            this.msg_ = bs;
                            break;
                        case 16:
                            this.bitField0_ |= 0x2;
                            this.code_ = input.readInt32();
                            break;
                        case 26:
                            AdAutoStrategyProto.AdAutoStrategyResponse.Builder subBuilder = null;
                            if ((this.bitField0_ & 0x4) != 0)
                                subBuilder = this.data_.toBuilder();
                            this.data_ = input.readMessage(AdAutoStrategyProto.AdAutoStrategyResponse.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.data_);
                                this.data_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 0x4;
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AdAutoStrategyProto.apiResponseDescriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AdAutoStrategyProto.apiResponseFieldAccessorTable.ensureFieldAccessorsInitialized(ApiResponse.class, Builder.class);
        }

        public boolean hasMsg() {
            return ((this.bitField0_ & 0x1) != 0);
        }

        public String getMsg() {
            Object ref = this.msg_;
            if (ref instanceof String) return (String) ref;

            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) this.msg_ = s;

            return s;
        }

        public ByteString getMsgBytes() {
            Object ref = this.msg_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.msg_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasCode() {
            return ((this.bitField0_ & 0x2) != 0);
        }

        public int getCode() {
            return this.code_;
        }

        public boolean hasData() {
            return ((this.bitField0_ & 0x4) != 0);
        }

        public AdAutoStrategyProto.AdAutoStrategyResponse getData() {
            return (this.data_ == null) ? AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance() : this.data_;
        }

        public AdAutoStrategyProto.AdAutoStrategyResponseOrBuilder getDataOrBuilder() {
            return (this.data_ == null) ? AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance() : this.data_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasMsg()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) != 0) {
                GeneratedMessageV3.writeString(output, 1, this.msg_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                output.writeInt32(2, this.code_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                output.writeMessage(3, getData());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) return size;

            size = 0;
            if ((this.bitField0_ & 0x1) != 0) {
                size += GeneratedMessageV3.computeStringSize(1, this.msg_);
            }
            if ((this.bitField0_ & 0x2) != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.code_);
            }
            if ((this.bitField0_ & 0x4) != 0) {
                size += CodedOutputStream.computeMessageSize(3, getData());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ApiResponse)) {
                return super.equals(obj);
            }
            ApiResponse other = (ApiResponse) obj;

            if (hasMsg() != other.hasMsg()) return false;
            if (hasMsg() && !getMsg().equals(other.getMsg())) return false;
            if (hasCode() != other.hasCode()) return false;
            if (hasCode() && getCode() != other.getCode()) return false;
            if (hasData() != other.hasData()) return false;
            if (hasData() && !getData().equals(other.getData())) return false;

            return (!this.unknownFields.equals(other.unknownFields)) ? false : true;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if (hash != 0) return hash;

            int i = 779 + getDescriptor().hashCode();
            if (hasMsg()) {
                i = 37 * i + 1;
                i = 53 * i + getMsg().hashCode();
            }

            if (hasCode()) {
                i = 37 * i + 2;
                i = 53 * i + getCode();
            }

            if (hasData()) {
                i = 37 * i + 3;
                i = 53 * i + getData().hashCode();
            }

            i = 29 * i + this.unknownFields.hashCode();
            this.memoizedHashCode = i;
            return i;
        }

        public static ApiResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ApiResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ApiResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ApiResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ApiResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ApiResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ApiResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ApiResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ApiResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ApiResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ApiResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private int bitField0_;
            private Object msg_;
            private int code_;
            private AdAutoStrategyProto.AdAutoStrategyResponse data_;
            private SingleFieldBuilderV3<AdAutoStrategyProto.AdAutoStrategyResponse, AdAutoStrategyProto.AdAutoStrategyResponse.Builder, AdAutoStrategyProto.AdAutoStrategyResponseOrBuilder> dataBuilder_;

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AdAutoStrategyProto.apiResponseFieldAccessorTable.ensureFieldAccessorsInitialized(AdAutoStrategyProto.ApiResponse.class, Builder.class);
            }

            private Builder() {
                this.msg_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.msg_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) getDataFieldBuilder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.msg_ = "";
                this.bitField0_ &= 0xFFFFFFFE;
                this.code_ = 0;
                this.bitField0_ &= 0xFFFFFFFD;
                if (this.dataBuilder_ == null) {
                    this.data_ = null;
                } else {
                    this.dataBuilder_.clear();
                }
                this.bitField0_ &= 0xFFFFFFFB;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AdAutoStrategyProto.apiResponseDescriptor;
            }

            @Override
            public AdAutoStrategyProto.ApiResponse getDefaultInstanceForType() {
                return AdAutoStrategyProto.ApiResponse.getDefaultInstance();
            }

            @Override
            public AdAutoStrategyProto.ApiResponse build() {
                AdAutoStrategyProto.ApiResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public AdAutoStrategyProto.ApiResponse buildPartial() {
                AdAutoStrategyProto.ApiResponse result = new AdAutoStrategyProto.ApiResponse(this);
                int to_bitField0_ = 0;
                int bitField0_ = this.bitField0_;
                if ((bitField0_ & 0x1) != 0) {
                    to_bitField0_ |= 0x1;
                }
                result.msg_ = this.msg_;
                if ((bitField0_ & 0x2) != 0) {
                    result.code_ = this.code_;
                    to_bitField0_ |= 0x2;
                }
                if ((bitField0_ & 0x4) != 0) {
                    if (this.dataBuilder_ == null) {
                        result.data_ = this.data_;
                    } else {
                        result.data_ = this.dataBuilder_.build();
                    }
                    to_bitField0_ |= 0x4;
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof AdAutoStrategyProto.ApiResponse) return mergeFrom((AdAutoStrategyProto.ApiResponse) other);
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(AdAutoStrategyProto.ApiResponse other) {
                if (other == AdAutoStrategyProto.ApiResponse.getDefaultInstance()) return this;

                if (other.hasMsg()) {
                    this.bitField0_ |= 0x1;
                    this.msg_ = other.msg_;
                    onChanged();
                }
                if (other.hasCode()) {
                    setCode(other.getCode());
                }
                if (other.hasData()) {
                    mergeData(other.getData());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasMsg()) {
                    return false;
                }
                if (!hasCode()) {
                    return false;
                }
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AdAutoStrategyProto.ApiResponse parsedMessage = null;
                try {
                    parsedMessage = AdAutoStrategyProto.ApiResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AdAutoStrategyProto.ApiResponse) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean hasMsg() {
                return ((this.bitField0_ & 0x1) != 0);
            }

            public String getMsg() {
                Object ref = this.msg_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.msg_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public Builder clearMsg() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.msg_ = AdAutoStrategyProto.ApiResponse.getDefaultInstance().getMsg();
                onChanged();
                return this;
            }

            public Builder setMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.msg_ = value;
                onChanged();
                return this;
            }

            public Builder setMsgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x1;
                this.msg_ = value;
                onChanged();
                return this;
            }

            public boolean hasCode() {
                return ((this.bitField0_ & 0x2) != 0);
            }

            public int getCode() {
                return this.code_;
            }

            public Builder clearCode() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.code_ = 0;
                onChanged();
                return this;
            }

            public Builder setCode(int value) {
                this.bitField0_ |= 0x2;
                this.code_ = value;
                onChanged();
                return this;
            }

            public boolean hasData() {
                return ((this.bitField0_ & 0x4) != 0);
            }

            public AdAutoStrategyProto.AdAutoStrategyResponse getData() {
                if (this.dataBuilder_ == null) {
                    return (this.data_ == null) ? AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance() : this.data_;
                }
                return this.dataBuilder_.getMessage();
            }

            public Builder setData(AdAutoStrategyProto.AdAutoStrategyResponse value) {
                if (this.dataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.data_ = value;
                    onChanged();
                } else {
                    this.dataBuilder_.setMessage(value);
                }
                this.bitField0_ |= 0x4;
                return this;
            }

            public Builder mergeData(AdAutoStrategyProto.AdAutoStrategyResponse value) {
                if (this.dataBuilder_ == null) {
                    if ((this.bitField0_ & 0x4) != 0 && this.data_ != null && this.data_ != AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()) {
                        this.data_ = AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder(this.data_).mergeFrom(value).buildPartial();
                    } else {
                        this.data_ = value;
                    }
                    onChanged();
                } else {
                    this.dataBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 0x4;
                return this;
            }

            public Builder clearData() {
                if (this.dataBuilder_ == null) {
                    this.data_ = null;
                    onChanged();
                } else {
                    this.dataBuilder_.clear();
                }
                this.bitField0_ &= 0xFFFFFFFB;
                return this;
            }

            public AdAutoStrategyProto.AdAutoStrategyResponse.Builder getDataBuilder() {
                this.bitField0_ |= 0x4;
                onChanged();
                return getDataFieldBuilder().getBuilder();
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            private SingleFieldBuilderV3<AdAutoStrategyProto.AdAutoStrategyResponse, AdAutoStrategyProto.AdAutoStrategyResponse.Builder, AdAutoStrategyProto.AdAutoStrategyResponseOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {
                    this.dataBuilder_ = new SingleFieldBuilderV3<>(getData(), getParentForChildren(), isClean());

                    this.data_ = null;
                }
                return this.dataBuilder_;
            }
        }
    }
}
