package com.pelraria.android.net;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Type;
import org.simpleframework.xml.strategy.Visitor;
import org.simpleframework.xml.strategy.VisitorStrategy;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeMap;
import org.simpleframework.xml.stream.OutputNode;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

@Module
public class GrNetModule {

    /**
     * Every GrApi call passes its absolute @Url, so the base URL (the mobile server's) is only
     * what Retrofit requires.
     * The envelopes' getRequest overrides come with generic bridge methods, so SimpleXML would
     * mark each request element with a class="..." attribute; the visitor drops it, leaving the
     * bodies as the request classes show them.
     */
    @Provides
    @Singleton
    static GrApi getApi(Context context) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        Visitor noClassAttribute = new Visitor() {
            @Override
            public void read(Type type, NodeMap<InputNode> node) {
            }

            @Override
            public void write(Type type, NodeMap<OutputNode> node) {
                node.remove("class");
            }
        };
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://mobile.vendor.example/albport/")
                .client(client)
                .addConverterFactory(SimpleXmlConverterFactory.create(new Persister(new VisitorStrategy(noClassAttribute))))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(GrApi.class);
    }
}
