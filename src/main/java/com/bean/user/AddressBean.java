/*
 * Models a nested location response. lives holds live weather entries, and regeocode wraps an
 * AddressComponent whose city is the only address field kept. Reading the city means calling
 * getReGeocode().getAddressComponent().getCity(), and each link in that chain can be null because
 * nothing here sets a default.
 */
package com.bean.user;

import com.bean.Entity;

import java.util.List;

public class AddressBean extends Entity {
    private List<WeatherBean.LiveWeather> lives;
    private Regeocode regeocode;
    public List<WeatherBean.LiveWeather> getLives() {
        return lives;
    }

    public Regeocode getReGeocode() {
        return regeocode;
    }

    public void setLives(List<WeatherBean.LiveWeather> lives) {
        this.lives = lives;
    }

    public void setReGeocode(Regeocode reGeocode) {
        this.regeocode = reGeocode;
    }

    public static class Regeocode {
        private AddressComponent addressComponent;

        public AddressComponent getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(AddressComponent addressComponent) {
            this.addressComponent = addressComponent;
        }
    }
    public static class AddressComponent {
        private String city;
        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

    }
}
