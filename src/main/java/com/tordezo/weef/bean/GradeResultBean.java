package com.tordezo.weef.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tordezo.weef.base.BaseBean;

import java.util.List;

/**
 * 语音评测结果
 */
public class GradeResultBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.result, flags);
    }

    public GradeResultBean() {
    }

    protected GradeResultBean(Parcel in) {
        this.result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GradeResultBean> CREATOR = new Parcelable.Creator<GradeResultBean>() {
        @Override
        public GradeResultBean createFromParcel(Parcel source) {
            return new GradeResultBean(source);
        }

        @Override
        public GradeResultBean[] newArray(int size) {
            return new GradeResultBean[size];
        }
    };

    public static class ResultBean extends BaseBean {

        private int overall;
        private int fluency;
        private int accuracy;
        private int integrity;
        private List<DetailsBean> details;

        public int getOverall() {
            return overall;
        }

        public void setOverall(int overall) {
            this.overall = overall;
        }

        public int getFluency() {
            return fluency;
        }

        public void setFluency(int fluency) {
            this.fluency = fluency;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public int getIntegrity() {
            return integrity;
        }

        public void setIntegrity(int integrity) {
            this.integrity = integrity;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.overall);
            dest.writeInt(this.fluency);
            dest.writeInt(this.accuracy);
            dest.writeInt(this.integrity);
            dest.writeTypedList(this.details);
        }

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.overall = in.readInt();
            this.fluency = in.readInt();
            this.accuracy = in.readInt();
            this.integrity = in.readInt();
            this.details = in.createTypedArrayList(DetailsBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        /**
         * 一个单词的得分
         */
        public static class DetailsBean extends BaseBean {

            @SerializedName("char")
            private String charX;
            private int score;

            public String getCharX() {
                return charX;
            }

            public void setCharX(String charX) {
                this.charX = charX;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.charX);
                dest.writeInt(this.score);
            }

            public DetailsBean() {
            }

            protected DetailsBean(Parcel in) {
                this.charX = in.readString();
                this.score = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Parcelable.Creator<DetailsBean> CREATOR = new Parcelable.Creator<DetailsBean>() {
                @Override
                public DetailsBean createFromParcel(Parcel source) {
                    return new DetailsBean(source);
                }

                @Override
                public DetailsBean[] newArray(int size) {
                    return new DetailsBean[size];
                }
            };
        }
    }
}
