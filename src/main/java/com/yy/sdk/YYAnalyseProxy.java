package com.yy.sdk;

import android.content.Context;

import com.yy.sdk.report.YYBaseAnalyseAgent;
import com.yy.sdk.report.interf.IAnalyseAgent;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 上报代理的入口：每个类型（0 = 游戏盒子，1 = 挖矿SDK）在进程内只有一个代理实例。
 */
public class YYAnalyseProxy {

    private static final Map<Integer, IAnalyseAgent> mAgents = new ConcurrentHashMap<Integer, IAnalyseAgent>();

    /**
     * The first call for a type creates its agent with the given context; later calls return the
     * same agent and ignore their context.
     */
    public static synchronized IAnalyseAgent getPasInstance(int type, Context context) {
        IAnalyseAgent agent = mAgents.get(type);
        if (agent == null) {
            agent = new PasAnalyseAgent(context);
            mAgents.put(type, agent);
        }
        return agent;
    }

    public static Set<Map.Entry<Integer, IAnalyseAgent>> getAgents() {
        return mAgents.entrySet();
    }

    /**
     * The "pas" agent: everything it does is in {@link YYBaseAnalyseAgent}.
     */
    static class PasAnalyseAgent extends YYBaseAnalyseAgent {
        PasAnalyseAgent(Context context) {
            super(context);
        }
    }
}
