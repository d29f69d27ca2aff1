package com.tool.calculator.casio.fx991.es.plus;

public final class BuildConfig {

}
