package cn.selvonia.commons.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把String类型的响应体直接转为字符串, 其他类型交给后面的转换器
 */
public class StringConverterFactory extends Converter.Factory {

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		if (type != String.class) {
			return null;
		}
		return new Converter<ResponseBody, String>() {
			@Override
			public String convert(ResponseBody value) throws IOException {
				try {
					return value.string();
				} finally {
					value.close();
				}
			}
		};
	}
}
