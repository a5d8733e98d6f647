/*
 * Immutable submission record built with the nested Builder. Callers chain setters for tel, bike
 * number, type, text and up to three files, then call build. build copies every value into a new
 * instance that exposes only getters. Unset builder fields carry through as null, or as 0 for
 * type.
 */
package com.cyvidor.wukongbike.bean;

import java.io.File;

public class TicklingBean {
    private String tel;
    private String bikeNum;
    private int type;
    private String info;

    private File filea,fileb,filec;

    /**
     * Private, so Builder.build is the only way to create an instance; later changes to the
     * builder don't affect instances already built, since the values are copied here.
     */
    private TicklingBean(Builder builder){
        this.tel=builder.tel;
        this.bikeNum=builder.bikeNum;
        this.type=builder.type;
        this.info=builder.info;

        this.filea=builder.filea;
        this.fileb=builder.fileb;
        this.filec=builder.filec;
    }

    public String getTel() {
        return tel;
    }

    public int getType() {
        return type;
    }

    public String getBikeNum() {
        return bikeNum;
    }

    public String getInfo() {
        return info;
    }

    public File getFilea() {
        return filea;
    }

    public File getFileb() {
        return fileb;
    }

    public File getFilec() {
        return filec;
    }

    public static class Builder{
        String tel;
        String bikeNum;
        int type;
        String info;

        /**
         * Optional attachments; any of them may be left null.
         */
        File filea,fileb,filec;

        public Builder setTel(String tel) {
            this.tel = tel;
            return this;
        }

        public Builder setBikeNum(String bikeNum) {
            this.bikeNum = bikeNum;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setInfo(String info) {
            this.info = info;
            return this;
        }

        public Builder setFilea(File filea) {
            this.filea = filea;
            return this;
        }

        public Builder setFileb(File fileb) {
            this.fileb = fileb;
            return this;
        }

        public Builder setFilec(File filec) {
            this.filec = filec;
            return this;
        }

        /**
         * Each call returns a new instance, so one builder can produce several records that share
         * settings.
         */
        public TicklingBean build(){
            return new  TicklingBean(this);
        }
    }
}
