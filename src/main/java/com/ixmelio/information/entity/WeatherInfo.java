package com.ixmelio.information.entity;

/**
 * One day of the weather forecast (GetWeatherData); time is "yyyy-MM-dd", the city is set locally.
 */
public class WeatherInfo {
    private String time;
    private String day_weather;
    private String max_degree;
    private String min_degree;
    private String city;

    public String getTime() {
        return time;
    }

    public String getDay_weather() {
        return day_weather;
    }

    public String getMax_degree() {
        return max_degree;
    }

    public String getMin_degree() {
        return min_degree;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
