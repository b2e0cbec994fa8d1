package com.alibaba.security.client.smart.core.algo;

/**
 * One result of an algorithm client: the algorithm's code and its result text.
 */
public class ClientAlgoResult {

    public String algoCode;
    public String result;

    public static ClientAlgoResult obtain(String algoCode, String result) {
        ClientAlgoResult clientAlgoResult = new ClientAlgoResult();
        clientAlgoResult.algoCode = algoCode;
        clientAlgoResult.result = result;
        return clientAlgoResult;
    }
}
