package com.obleza.liveroom.http;

/**
 * 空的数据格式
 * data返回空对象类
 */
public class ApiNoData {
}
