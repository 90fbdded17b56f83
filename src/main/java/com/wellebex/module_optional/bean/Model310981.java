/*
 * Carries one stock's numeric and text values plus a nested Model619910, and makes them passable
 * between Android components through Parcelable. writeToParcel flattens every field into a Parcel
 * in one fixed sequence. Two readers take that sequence back: the protected constructor, used by
 * CREATOR, and readFromParcel, which refills an existing instance. A Parcel carries no field
 * names, so all three lists must stay in identical order and type. A new field has to go in at the
 * same position in all three.
 */
package com.wellebex.module_optional.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Model310981 implements Parcelable {


    private int change_price;
    private String publish_date;
    private long real_circulation;
    private String broker_code;
    private String stock_code;
    private String change_percent;
    private long frozen_amount;
    private long market_value;
    private int liveness;
    private int match_price;
    private int trade_unit;
    private int publish_price;
    private int price_unit;
    private String stock_name;
    private long free_float;
    private long close_price;
    private String artwork_type;
    private String live_address;

    /**
     * The nested detail object. It may be null, and it is parcelled last, after all the plain
     * fields.
     */
    private Model619910 model619910;

    public Model619910 getModel619910() {
        return model619910;
    }

    public void setModel619910(Model619910 model619910) {
        this.model619910 = model619910;
    }

    /**
     * Leaves numbers at 0 and strings and the nested object at null; nothing is read from a
     * Parcel.
     */
    public Model310981() {
    }

    public int getChange_price() {
        return change_price;
    }

    public void setChange_price(int change_price) {
        this.change_price = change_price;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public long getReal_circulation() {
        return real_circulation;
    }

    public void setReal_circulation(long real_circulation) {
        this.real_circulation = real_circulation;
    }

    public String getBroker_code() {
        return broker_code;
    }

    public void setBroker_code(String broker_code) {
        this.broker_code = broker_code;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getChange_percent() {
        return change_percent;
    }

    public void setChange_percent(String change_percent) {
        this.change_percent = change_percent;
    }

    public long getFrozen_amount() {
        return frozen_amount;
    }

    public void setFrozen_amount(long frozen_amount) {
        this.frozen_amount = frozen_amount;
    }

    public long getMarket_value() {
        return market_value;
    }

    public void setMarket_value(long market_value) {
        this.market_value = market_value;
    }

    public int getLiveness() {
        return liveness;
    }

    public void setLiveness(int liveness) {
        this.liveness = liveness;
    }

    public int getMatch_price() {
        return match_price;
    }

    public void setMatch_price(int match_price) {
        this.match_price = match_price;
    }

    public int getTrade_unit() {
        return trade_unit;
    }

    public void setTrade_unit(int trade_unit) {
        this.trade_unit = trade_unit;
    }

    public int getPublish_price() {
        return publish_price;
    }

    public void setPublish_price(int publish_price) {
        this.publish_price = publish_price;
    }

    public int getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(int price_unit) {
        this.price_unit = price_unit;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public long getFree_float() {
        return free_float;
    }

    public void setFree_float(long free_float) {
        this.free_float = free_float;
    }

    public String getLive_address() {
        return live_address;
    }

    public void setLive_address(String live_address) {
        this.live_address = live_address;
    }


    public long getClose_price() {
        return close_price;
    }

    public void setClose_price(long close_price) {
        this.close_price = close_price;
    }

    public String getArtwork_type() {
        return artwork_type;
    }

    public void setArtwork_type(String artwork_type) {
        this.artwork_type = artwork_type;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field as an int, String or long, in a fixed order, and the readers see only raw
     * values. Example: if change_price were written with writeLong while the readers still call
     * readInt, publish_date would be read from the second half of that long, and every later field
     * would be wrong.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.change_price);
        dest.writeString(this.publish_date);
        dest.writeLong(this.real_circulation);
        dest.writeString(this.broker_code);
        dest.writeString(this.stock_code);
        dest.writeString(this.change_percent);
        dest.writeLong(this.frozen_amount);
        dest.writeLong(this.market_value);
        dest.writeInt(this.liveness);
        dest.writeInt(this.match_price);
        dest.writeInt(this.trade_unit);
        dest.writeInt(this.publish_price);
        dest.writeInt(this.price_unit);
        dest.writeString(this.stock_name);
        dest.writeLong(this.free_float);

        // close_price comes after free_float here and in both readers; keep it in this position
        // when editing.
        dest.writeLong(this.close_price);
        dest.writeString(this.artwork_type);
        dest.writeString(this.live_address);
        // writeParcelable records the nested object's class name before its data, or writes a null
        // marker instead. A null model619910 therefore comes back as null.
        dest.writeParcelable(this.model619910, flags);
    }

    /**
     * Overwrites every field of this existing instance from source, in writeToParcel's order, so
     * the Parcel must be positioned at the start of this object's data. It is not part of the
     * Parcelable interface, so Android's unmarshalling goes through CREATOR instead.
     */
    public void readFromParcel(Parcel source) {
        this.change_price = source.readInt();
        this.publish_date = source.readString();
        this.real_circulation = source.readLong();
        this.broker_code = source.readString();
        this.stock_code = source.readString();
        this.change_percent = source.readString();
        this.frozen_amount = source.readLong();
        this.market_value = source.readLong();
        this.liveness = source.readInt();
        this.match_price = source.readInt();
        this.trade_unit = source.readInt();
        this.publish_price = source.readInt();
        this.price_unit = source.readInt();
        this.stock_name = source.readString();
        this.free_float = source.readLong();
        this.close_price = source.readLong();
        this.artwork_type = source.readString();
        this.live_address = source.readString();
        // Passing Model619910's class loader lets readParcelable find that class's CREATOR when
        // rebuilding the nested object.
        this.model619910 = source.readParcelable(Model619910.class.getClassLoader());
    }

    /**
     * Uses the same read sequence as readFromParcel but builds a new object. Any change to one
     * must also be made to the other.
     */
    protected Model310981(Parcel in) {
        this.change_price = in.readInt();
        this.publish_date = in.readString();
        this.real_circulation = in.readLong();
        this.broker_code = in.readString();
        this.stock_code = in.readString();
        this.change_percent = in.readString();
        this.frozen_amount = in.readLong();
        this.market_value = in.readLong();
        this.liveness = in.readInt();
        this.match_price = in.readInt();
        this.trade_unit = in.readInt();
        this.publish_price = in.readInt();
        this.price_unit = in.readInt();
        this.stock_name = in.readString();
        this.free_float = in.readLong();
        this.close_price = in.readLong();
        this.artwork_type = in.readString();
        this.live_address = in.readString();
        this.model619910 = in.readParcelable(Model619910.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<Model310981> CREATOR = new Parcelable.Creator<Model310981>() {
        @Override
        public Model310981 createFromParcel(Parcel source) {
            return new Model310981(source);
        }

        @Override
        public Model310981[] newArray(int size) {
            return new Model310981[size];
        }
    };
}
