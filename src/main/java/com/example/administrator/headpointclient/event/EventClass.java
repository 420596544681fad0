/*
 * Groups payload classes used as events, each a static nested class carrying data from the code
 * that posts it to the code that receives it. The comments call them eventbus events. Receivers
 * tell the events apart by class, so each kind of message has its own class. Most classes set
 * public fields once in their constructor, while ProvincesEvent has private fields set through
 * setters. EventClass itself has no state.
 */
package com.example.administrator.headpointclient.event;

import com.baidu.location.BDLocation;

public class EventClass {

    /**
     * 微信支付结果event
     */
    public static class WechatPayEvent {
        /**
         * code is the whole payload, and its meaning is left to the poster and the receiver.
         */
        public int code;
        public WechatPayEvent(int code) {
            this.code = code;
        }
    }

    /**
     * 收货地址eventbus
     */
    public static class SelectAddress {
        public String address;
        /**
         * Latitude and longitude are passed as Strings, not numbers.
         */
        public String latitude;
        public String longitude;
        public SelectAddress(String address,String latitude,String longitude) {
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * 商品详情填写描述eventbus
     */
    public static class GoodsDescribeEvent {
        public String describe;
        /**
         * weight and value are Strings like describe, so they are passed on as typed.
         */
        public String weight;
        public String value;
        public GoodsDescribeEvent(String describe,String weight,String value) {
            this.describe = describe;
            this.weight = weight;
            this.value = value;
        }
    }


    /**
     * Carries a progress count together with the file path, so one event class can report both
     * progress and the finished file.
     */
    public static class DownLoadOKEvent {
        public int progress;
        public String filePath;
        public DownLoadOKEvent(int progress,String filePath) {
            this.progress = progress;
            this.filePath = filePath;
        }
    }

    /**
     * type is the only field, so a receiver can tell refresh requests apart by this int alone.
     */
    public static class HomeRefreshEvent {
        public int type;
        public HomeRefreshEvent(int type) {
            this.type = type;
        }
    }

    /**
     * isSucceed is a separate flag, so the event can be posted with a failed result and the
     * receiver must check it before using bdLocation, a Baidu location SDK result.
     */
    public static class LocationEvent {
        public BDLocation bdLocation;
        public boolean isSucceed;
        public LocationEvent(BDLocation bdLocation, boolean isSucceed) {
            this.bdLocation = bdLocation;
            this.isSucceed = isSucceed;
        }
    }

    /**
     * Unlike the other events it has no constructor taking values, so the poster fills each id and
     * name through setters before posting. Any field left unset stays null.
     */
    public static class ProvincesEvent {
        private String districtId;
        private String provinceId;
        private String cityId;
        private String district;
        private String province;
        private String city;

        public String getDistrictId() {
            return districtId;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * Carries the destination address with its coordinates, city id and contact name, mobile and
     * gender, all as Strings. The longitude field is spelt endlng, with a lower-case l, unlike
     * startLng.
     */
    public static class SelectEndAddress {
        public String endAddress;
        public String endLat;
        public String endlng;
        public String endCityId;
        public String endMobile;
        public String endName;
        public String endGender;
        public SelectEndAddress(String endAddress,String endLat,String endlng,String endCityId,String endMobile,String endName,String endGender) {
            this.endAddress = endAddress;
            this.endLat = endLat;
            this.endlng = endlng;
            this.endCityId = endCityId;
            this.endMobile = endMobile;
            this.endName = endName;
            this.endGender = endGender;
        }
    }

    /**
     * Mirrors SelectEndAddress for the starting point but has no city id field.
     */
    public static class SelectStartAddress {
        public String startAddress;
        public String startLat;
        public String startLng;
        public String startMobile;
        public String startName;
        public String startGender;
        public SelectStartAddress(String startAddress,String startLat,String startLng,String startMobile,String startName,String startGender) {
            this.startAddress = startAddress;
            this.startLat = startLat;
            this.startLng = startLng;
            this.startMobile = startMobile;
            this.startName = startName;
            this.startGender = startGender;
        }
    }

    /**
     * Pairs a shop id with a price held as a double, where the other events keep their numbers as
     * Strings.
     */
    public static class SelectRedPageEvent {
        public int shopId;
        public double price;

        public SelectRedPageEvent(int shopId, double price) {
            this.shopId = shopId;
            this.price = price;
        }
    }

    /**
     * id, sku and num are all Strings, so a count of 2 travels as "2".
     */
    public static class AddShopCarEvent {
        public String id;
        public String sku;
        public String num;

        public AddShopCarEvent(String id, String sku, String num) {
            this.id = id;
            this.sku = sku;
            this.num = num;
        }
    }

    /**
     * isVisibility is the only payload, so a true or false value alone tells the receiver to show
     * or hide.
     */
    public static class ShopCarVisibilityEvent {
        public boolean isVisibility;

        public ShopCarVisibilityEvent(boolean isVisibility) {
            this.isVisibility = isVisibility;
        }
    }

    /**
     * Combines the address text, contact details, door number, an int addressId and lat and lng,
     * which are declared together on one line and kept as Strings.
     */
    public static class SelectAddressEvent {
        public String address;
        public String name;
        public String gender;
        public String mobile;
        public String doorNuml;
        public int addressId;
        public String lat,lng;
        public SelectAddressEvent(String address,String name,String gender,String mobile,String doorNuml,int addressId,String lat,String lng) {
            this.address = address;
            this.name = name;
            this.gender = gender;
            this.mobile = mobile;
            this.doorNuml = doorNuml;
            this.addressId = addressId;
            this.lat = lat;
            this.lng = lng;
        }
    }

    /**
     * 微信绑定手机号
     */
    public static class WechatBindPhone {
        /**
         * unionid and nickName are passed on as given, with no checks in the constructor.
         */
        public String unionid;
        public String nickName;
        public WechatBindPhone(String unionid,String nickName) {
            this.unionid = unionid;
            this.nickName = nickName;
        }
    }
}
