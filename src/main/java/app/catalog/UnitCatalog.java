/*
 * Builds a new list of unit categories on each call to getCategories: length, area, volume, mass,
 * temperature, time, speed, currency and data, in that order. Each category is made by category
 * and added to the list before its units. Each unit is made by unit, which links it to its
 * category and appends it there. Every unit with a factor gets the MetricUnit converter, and every
 * unit without one gets a class of its own kind. Currency alone takes CommonRecord as its picker
 * class, where the other eight take Base.
 */
package app.catalog;

import app.model2.CommonRecord;
import app.unit.Category;
import app.unit.ConversionUnit;
import app.unitpicker.Base;
import app.units.Measure;
import app.units.base.FloatConverter;
import c.e.i.temperature.CelsiusScale;
import c.e.i.temperature.FahrenheitScale;
import c.e.i.temperature.KelvinScale;
import c.e.i.temperature.NewtonScale;
import c.e.i.temperature.RankineScale;
import c.e.i.temperature.ReaumurScale;
import c.e.i.temperature.RomerScale;
import com.tool.calculator.casio.fx991.es.plus.R;
import units.metric.MetricUnit;

import java.util.ArrayList;

/**
 * The categories of the unit converter and their units. A unit's factor is its size in the
 * category's base unit (meter, square meter, liter, kilogram, second, km/h, byte); temperatures
 * convert through their scales and currencies through the shipped rates.
 */
public class UnitCatalog {

    public static ArrayList<Category> getCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        // The ints passed as order go 10, 20 and so on up to 90, in the sequence the categories
        // are added.
        Category length = category("length", R.string.unit_category_length, R.string.unit_group_common, R.drawable.ic_unit_common, 10, Base.class);
        categories.add(length);
        // Length factors are meters per unit. 5 kilometer is 5 × 1000 = 5000 meter, and since 1
        // mile = 1609.344 meter, that is 5000 / 1609.344 ≈ 3.107 mile.
        unit(length, "kilometer", R.string.unit_name_length_kilometer, R.string.unit_symbol_length_kilometer, "1000", MetricUnit.class);
        unit(length, "meter", R.string.unit_name_length_meter, R.string.unit_symbol_length_meter, "1", MetricUnit.class);
        unit(length, "decimeter", R.string.unit_name_length_decimeter, R.string.unit_symbol_length_decimeter, "0.1", MetricUnit.class);
        unit(length, "centimeter", R.string.unit_name_length_centimeter, R.string.unit_symbol_length_centimeter, "0.01", MetricUnit.class);
        unit(length, "millimeter", R.string.unit_name_length_millimeter, R.string.unit_symbol_length_millimeter, "0.001", MetricUnit.class);
        unit(length, "micrometer", R.string.unit_name_length_micrometer, R.string.unit_symbol_length_micrometer, "0.000001", MetricUnit.class);
        unit(length, "nanometer", R.string.unit_name_length_nanometer, R.string.unit_symbol_length_nanometer, "0.000000001", MetricUnit.class);
        // The imperial factors agree with one another: 1 foot = 12 × 0.0254 = 0.3048, 1 yard = 3 ×
        // 0.3048 = 0.9144, and 1 mile = 1760 × 0.9144 = 1609.344.
        unit(length, "mile", R.string.unit_name_length_mile, R.string.unit_symbol_length_mile, "1609.344", MetricUnit.class);
        unit(length, "yard", R.string.unit_name_length_yard, R.string.unit_symbol_length_yard, "0.9144", MetricUnit.class);
        unit(length, "foot", R.string.unit_name_length_foot, R.string.unit_symbol_length_foot, "0.3048", MetricUnit.class);
        unit(length, "inch", R.string.unit_name_length_inch, R.string.unit_symbol_length_inch, "0.0254", MetricUnit.class);
        // The nautical mile is 1852 meter, which matches the knot's factor of 1.852 in the speed
        // category, where factors are km/h.
        unit(length, "nautical_mile", R.string.unit_name_length_nautical_mile, R.string.unit_symbol_length_nautical_mile, "1852", MetricUnit.class);
        Category area = category("area", R.string.unit_category_area, R.string.unit_group_common, R.drawable.ic_unit_common, 20, Base.class);
        categories.add(area);
        // Area factors are square meters per unit: the square kilometer is 1000², the hectare 100²
        // and the are 10².
        unit(area, "square_kilometer", R.string.unit_name_area_square_kilometer, R.string.unit_symbol_area_square_kilometer, "1000000", MetricUnit.class);
        unit(area, "hectare", R.string.unit_name_area_hectare, R.string.unit_symbol_area_hectare, "10000", MetricUnit.class);
        unit(area, "are", R.string.unit_name_area_are, R.string.unit_symbol_area_are, "100", MetricUnit.class);
        unit(area, "square_meter", R.string.unit_name_area_square_meter, R.string.unit_symbol_area_square_meter, "1", MetricUnit.class);
        unit(area, "square_centimeter", R.string.unit_name_area_square_centimeter, R.string.unit_symbol_area_square_centimeter, "0.0001", MetricUnit.class);
        // The imperial areas are the squares of the lengths above. The square mile is 1609.344² =
        // 2589988.110336, the square yard 0.9144² = 0.83612736, the square foot 0.3048² =
        // 0.09290304 and the square inch 0.0254² = 0.00064516. The acre is 4840 square yards: 4840
        // × 0.83612736 = 4046.8564224.
        unit(area, "square_mile", R.string.unit_name_area_square_mile, R.string.unit_symbol_area_square_mile, "2589988.110336", MetricUnit.class);
        unit(area, "acre", R.string.unit_name_area_acre, R.string.unit_symbol_area_acre, "4046.8564224", MetricUnit.class);
        unit(area, "square_yard", R.string.unit_name_area_square_yard, R.string.unit_symbol_area_square_yard, "0.83612736", MetricUnit.class);
        unit(area, "square_foot", R.string.unit_name_area_square_foot, R.string.unit_symbol_area_square_foot, "0.09290304", MetricUnit.class);
        unit(area, "square_inch", R.string.unit_name_area_square_inch, R.string.unit_symbol_area_square_inch, "0.00064516", MetricUnit.class);
        Category volume = category("volume", R.string.unit_category_volume, R.string.unit_group_common, R.drawable.ic_unit_common, 30, Base.class);
        categories.add(volume);
        // Volume factors are liters per unit, so the cubic meter is 1000. Milliliter and cubic
        // centimeter share 0.001, so converting from one to the other leaves the number unchanged.
        unit(volume, "cubic_meter", R.string.unit_name_volume_cubic_meter, R.string.unit_symbol_volume_cubic_meter, "1000", MetricUnit.class);
        unit(volume, "liter", R.string.unit_name_volume_liter, R.string.unit_symbol_volume_liter, "1", MetricUnit.class);
        unit(volume, "milliliter", R.string.unit_name_volume_milliliter, R.string.unit_symbol_volume_milliliter, "0.001", MetricUnit.class);
        unit(volume, "cubic_centimeter", R.string.unit_name_volume_cubic_centimeter, R.string.unit_symbol_volume_cubic_centimeter, "0.001", MetricUnit.class);
        // The US measures divide the US gallon: the quart is 3.785411784 / 4, the pint / 8, the
        // cup / 16 and the fluid ounce / 128 = 0.0295735295625. The UK gallon stands apart at
        // 4.54609.
        unit(volume, "gallon_us", R.string.unit_name_volume_gallon_us, R.string.unit_symbol_volume_gallon_us, "3.785411784", MetricUnit.class);
        unit(volume, "quart_us", R.string.unit_name_volume_quart_us, R.string.unit_symbol_volume_quart_us, "0.946352946", MetricUnit.class);
        unit(volume, "pint_us", R.string.unit_name_volume_pint_us, R.string.unit_symbol_volume_pint_us, "0.473176473", MetricUnit.class);
        unit(volume, "cup_us", R.string.unit_name_volume_cup_us, R.string.unit_symbol_volume_cup_us, "0.2365882365", MetricUnit.class);
        unit(volume, "fluid_ounce_us", R.string.unit_name_volume_fluid_ounce_us, R.string.unit_symbol_volume_fluid_ounce_us, "0.0295735295625", MetricUnit.class);
        unit(volume, "gallon_uk", R.string.unit_name_volume_gallon_uk, R.string.unit_symbol_volume_gallon_uk, "4.54609", MetricUnit.class);
        Category mass = category("mass", R.string.unit_category_mass, R.string.unit_group_common, R.drawable.ic_unit_common, 40, Base.class);
        categories.add(mass);
        // Mass factors are kilograms per unit, so the tonne is 1000 and the gram 0.001.
        unit(mass, "tonne", R.string.unit_name_mass_tonne, R.string.unit_symbol_mass_tonne, "1000", MetricUnit.class);
        unit(mass, "kilogram", R.string.unit_name_mass_kilogram, R.string.unit_symbol_mass_kilogram, "1", MetricUnit.class);
        unit(mass, "gram", R.string.unit_name_mass_gram, R.string.unit_symbol_mass_gram, "0.001", MetricUnit.class);
        unit(mass, "milligram", R.string.unit_name_mass_milligram, R.string.unit_symbol_mass_milligram, "0.000001", MetricUnit.class);
        // The ounce is the pound / 16 (0.45359237 / 16 = 0.028349523125), the stone is 14 pounds
        // (14 × 0.45359237 = 6.35029318), and the carat is 0.2 gram.
        unit(mass, "pound", R.string.unit_name_mass_pound, R.string.unit_symbol_mass_pound, "0.45359237", MetricUnit.class);
        unit(mass, "ounce", R.string.unit_name_mass_ounce, R.string.unit_symbol_mass_ounce, "0.028349523125", MetricUnit.class);
        unit(mass, "stone", R.string.unit_name_mass_stone, R.string.unit_symbol_mass_stone, "6.35029318", MetricUnit.class);
        unit(mass, "carat", R.string.unit_name_mass_carat, R.string.unit_symbol_mass_carat, "0.0002", MetricUnit.class);
        Category temperature = category("temperature", R.string.unit_category_temperature, R.string.unit_group_common, R.drawable.ic_unit_common, 50, Base.class);
        categories.add(temperature);
        // Every temperature unit passes null as its factor and gets its own scale class. The
        // scales are offset from one another, so a single multiplier could not convert between
        // them.
        unit(temperature, "celsius", R.string.unit_name_temperature_celsius, R.string.unit_symbol_temperature_celsius, null, CelsiusScale.class);
        unit(temperature, "fahrenheit", R.string.unit_name_temperature_fahrenheit, R.string.unit_symbol_temperature_fahrenheit, null, FahrenheitScale.class);
        unit(temperature, "kelvin", R.string.unit_name_temperature_kelvin, R.string.unit_symbol_temperature_kelvin, null, KelvinScale.class);
        unit(temperature, "rankine", R.string.unit_name_temperature_rankine, R.string.unit_symbol_temperature_rankine, null, RankineScale.class);
        unit(temperature, "reaumur", R.string.unit_name_temperature_reaumur, R.string.unit_symbol_temperature_reaumur, null, ReaumurScale.class);
        unit(temperature, "romer", R.string.unit_name_temperature_romer, R.string.unit_symbol_temperature_romer, null, RomerScale.class);
        unit(temperature, "newton", R.string.unit_name_temperature_newton, R.string.unit_symbol_temperature_newton, null, NewtonScale.class);
        Category time = category("time", R.string.unit_category_time, R.string.unit_group_common, R.drawable.ic_unit_common, 60, Base.class);
        categories.add(time);
        // Time factors are seconds per unit: the week is 7 × 86400 = 604800, and the year is 365 ×
        // 86400 = 31536000, a year of 365 days.
        unit(time, "millisecond", R.string.unit_name_time_millisecond, R.string.unit_symbol_time_millisecond, "0.001", MetricUnit.class);
        unit(time, "second", R.string.unit_name_time_second, R.string.unit_symbol_time_second, "1", MetricUnit.class);
        unit(time, "minute", R.string.unit_name_time_minute, R.string.unit_symbol_time_minute, "60", MetricUnit.class);
        unit(time, "hour", R.string.unit_name_time_hour, R.string.unit_symbol_time_hour, "3600", MetricUnit.class);
        unit(time, "day", R.string.unit_name_time_day, R.string.unit_symbol_time_day, "86400", MetricUnit.class);
        unit(time, "week", R.string.unit_name_time_week, R.string.unit_symbol_time_week, "604800", MetricUnit.class);
        unit(time, "year", R.string.unit_name_time_year, R.string.unit_symbol_time_year, "31536000", MetricUnit.class);
        Category speed = category("speed", R.string.unit_category_speed, R.string.unit_group_common, R.drawable.ic_unit_common, 70, Base.class);
        categories.add(speed);
        // Speed factors are km/h per unit, so km/h itself is 1 and meter per second is 3.6 (3600 s
        // / 1000 m). Foot per second is 0.3048 × 3.6 = 1.09728.
        unit(speed, "kilometer_per_hour", R.string.unit_name_speed_kilometer_per_hour, R.string.unit_symbol_speed_kilometer_per_hour, "1", MetricUnit.class);
        unit(speed, "meter_per_second", R.string.unit_name_speed_meter_per_second, R.string.unit_symbol_speed_meter_per_second, "3.6", MetricUnit.class);
        unit(speed, "mile_per_hour", R.string.unit_name_speed_mile_per_hour, R.string.unit_symbol_speed_mile_per_hour, "1.609344", MetricUnit.class);
        unit(speed, "knot", R.string.unit_name_speed_knot, R.string.unit_symbol_speed_knot, "1.852", MetricUnit.class);
        unit(speed, "foot_per_second", R.string.unit_name_speed_foot_per_second, R.string.unit_symbol_speed_foot_per_second, "1.09728", MetricUnit.class);
        Category currency = category("currency", R.string.unit_category_currency, R.string.unit_group_finance, R.drawable.ic_unit_finance, 80, CommonRecord.class);
        categories.add(currency);
        // Every currency unit passes null as its factor and uses FloatConverter, so no rate is
        // given here.
        unit(currency, "usd", R.string.unit_name_currency_usd, R.string.unit_symbol_currency_usd, null, FloatConverter.class);
        unit(currency, "eur", R.string.unit_name_currency_eur, R.string.unit_symbol_currency_eur, null, FloatConverter.class);
        unit(currency, "gbp", R.string.unit_name_currency_gbp, R.string.unit_symbol_currency_gbp, null, FloatConverter.class);
        unit(currency, "jpy", R.string.unit_name_currency_jpy, R.string.unit_symbol_currency_jpy, null, FloatConverter.class);
        unit(currency, "cny", R.string.unit_name_currency_cny, R.string.unit_symbol_currency_cny, null, FloatConverter.class);
        unit(currency, "inr", R.string.unit_name_currency_inr, R.string.unit_symbol_currency_inr, null, FloatConverter.class);
        unit(currency, "cad", R.string.unit_name_currency_cad, R.string.unit_symbol_currency_cad, null, FloatConverter.class);
        unit(currency, "aud", R.string.unit_name_currency_aud, R.string.unit_symbol_currency_aud, null, FloatConverter.class);
        unit(currency, "chf", R.string.unit_name_currency_chf, R.string.unit_symbol_currency_chf, null, FloatConverter.class);
        unit(currency, "rub", R.string.unit_name_currency_rub, R.string.unit_symbol_currency_rub, null, FloatConverter.class);
        unit(currency, "vnd", R.string.unit_name_currency_vnd, R.string.unit_symbol_currency_vnd, null, FloatConverter.class);
        unit(currency, "krw", R.string.unit_name_currency_krw, R.string.unit_symbol_currency_krw, null, FloatConverter.class);
        // Data uses the computing group and icon and currency the finance ones, while the other
        // seven categories share the common group and icon.
        Category data = category("data", R.string.unit_category_data, R.string.unit_group_computing, R.drawable.ic_unit_computing, 90, Base.class);
        categories.add(data);
        // Data factors are bytes per unit. The bit is 1/8 = 0.125, the decimal units step by 1000
        // and the binary ones by 1024, so the gibibyte is 1024³ = 1073741824.
        unit(data, "bit", R.string.unit_name_data_bit, R.string.unit_symbol_data_bit, "0.125", MetricUnit.class);
        unit(data, "byte", R.string.unit_name_data_byte, R.string.unit_symbol_data_byte, "1", MetricUnit.class);
        unit(data, "kilobyte", R.string.unit_name_data_kilobyte, R.string.unit_symbol_data_kilobyte, "1000", MetricUnit.class);
        unit(data, "megabyte", R.string.unit_name_data_megabyte, R.string.unit_symbol_data_megabyte, "1000000", MetricUnit.class);
        unit(data, "gigabyte", R.string.unit_name_data_gigabyte, R.string.unit_symbol_data_gigabyte, "1000000000", MetricUnit.class);
        unit(data, "terabyte", R.string.unit_name_data_terabyte, R.string.unit_symbol_data_terabyte, "1000000000000", MetricUnit.class);
        unit(data, "kibibyte", R.string.unit_name_data_kibibyte, R.string.unit_symbol_data_kibibyte, "1024", MetricUnit.class);
        unit(data, "mebibyte", R.string.unit_name_data_mebibyte, R.string.unit_symbol_data_mebibyte, "1048576", MetricUnit.class);
        unit(data, "gibibyte", R.string.unit_name_data_gibibyte, R.string.unit_symbol_data_gibibyte, "1073741824", MetricUnit.class);
        // The list and every Category and ConversionUnit in it are created during this call, so
        // each caller gets objects of its own.
        return categories;
    }

    private static Category category(String code, int name, int group, int icon, int order,
                                     Class<? extends Base> picker) {
        // Each argument is handed to one setter of the new Category, in the order shown; the code
        // string goes to setCode and the picker class to setTargetType.
        Category category = new Category();
        category.setCode(code);
        category.setMaxLength(name);
        category.setScale(group);
        category.setOrder(icon);
        category.setMaxDigits(order);
        category.setTargetType(picker);
        return category;
    }

    private static void unit(Category category, String code, int name, int symbol, String factor,
                             Class<? extends Measure> converter) {
        // The name and symbol ints and the factor text go to the setters shown. The factor stays a
        // string here, and it is null for temperatures and currencies.
        ConversionUnit unit = new ConversionUnit();
        unit.setCode(code);
        unit.setPrecision(name);
        unit.setScale(symbol);
        unit.setFactor(factor);
        unit.setConverterType(converter);
        // Read just before addUnit, so each unit takes the count of units already in its
        // category's list.
        unit.setLogicalOrder(category.getUnits().size());
        unit.setCategory(category);
        category.addUnit(unit);
    }
}
