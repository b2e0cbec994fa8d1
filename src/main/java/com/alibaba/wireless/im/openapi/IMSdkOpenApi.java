/*
 * Single access point for the contact, message, conversation and channel services. On the first
 * request each one is looked up from VRouter and then cached in a field of the one shared
 * instance.
 */
package com.alibaba.wireless.im.openapi;

import com.alibaba.wireless.componentservice.VRouter;

public class IMSdkOpenApi {

    private IContactService contactService;
    private IMessageService messageService;
    private IAccsService accsService;
    private IConversationService conversationService;

    private IMSdkOpenApi() {}

    public static IMSdkOpenApi getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class delays building the instance until getInstance first runs, and JVM class
     * initialization builds it only once.
     */
    private static final class InstanceHolder {
        static final IMSdkOpenApi instance = new IMSdkOpenApi();
    }

    public IContactService getContactService() {
        // A null lookup result is not cached, so the next call asks the router again; each of the
        // four getters follows this pattern.
        if (contactService == null) {
            contactService =
                    VRouter.instance().service(IContactService.class);
        }
        return contactService;
    }

    public IMessageService getMessageService() {
        if (messageService == null) {
            messageService =
                    VRouter.instance().service(IMessageService.class);
        }
        return messageService;
    }

    public IConversationService getConversationService() {
        if (conversationService == null) {
            conversationService =
                    VRouter.instance().service(IConversationService.class);
        }
        return conversationService;
    }

    public IAccsService getAccsService() {
        if (accsService == null) {
            accsService =
                    VRouter.instance().service(IAccsService.class);
        }
        return accsService;
    }

}
