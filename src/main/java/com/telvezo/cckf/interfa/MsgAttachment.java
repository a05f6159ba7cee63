/*
 * Holds the data of a card-style message attachment as a mutable, Serializable bean: card text,
 * image and link strings, an integer card type, free-form business properties, and lists of
 * fields, items, menus and options. The nested CustomField, CustomItem and CustomMenu classes are
 * also Serializable, so a whole attachment with its nested lists can go through Java
 * serialization, provided the concrete map, list and OptionBean objects placed in it are
 * serializable too. No accessor validates or copies anything; each reads or writes one field
 * directly.
 */
package com.telvezo.cckf.interfa;

import com.telvezo.cckf.bean.OptionBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MsgAttachment implements Serializable {
    /**
     * Protected like the other card fields, unlike options, so subclasses and same-package classes
     * can read and assign it without the accessors.
     */
    protected Map<String, String> businessProps;

    protected String cardDesc;

    protected String cardGuide;

    protected String cardImg;

    protected String cardLink;

    /**
     * Primitive int, so an attachment whose type was never set reads as 0, not null.
     */
    protected int cardType;

    protected List<CustomField> customFields;

    protected List<CustomItem> customItems;

    protected List<CustomMenu> customMenus;

    /**
     * Private, so the options list is reached only through getOptions and setOptions.
     */
    private List<OptionBean> options;

    /**
     * Returns the stored map itself, so changes made through it alter this attachment; null until
     * setBusinessProps is called.
     */
    public Map<String, String> getBusinessProps() {
        return this.businessProps;
    }

    public String getCardDesc() {
        return this.cardDesc;
    }

    public String getCardGuide() {
        return this.cardGuide;
    }

    public String getCardImg() {
        return this.cardImg;
    }

    public String getCardLink() {
        return this.cardLink;
    }

    public int getCardType() {
        return this.cardType;
    }

    public List<CustomField> getCustomFields() {
        return this.customFields;
    }

    public List<CustomItem> getCustomItems() {
        return this.customItems;
    }

    public List<CustomMenu> getCustomMenus() {
        return this.customMenus;
    }

    public List<OptionBean> getOptions() {
        return this.options;
    }

    /**
     * Keeps the caller's reference, so later edits to that map by the caller show up here.
     */
    public void setBusinessProps(Map<String, String> businessProps) {
        this.businessProps = businessProps;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
    }

    public void setCardGuide(String cardGuide) {
        this.cardGuide = cardGuide;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public void setCardLink(String cardLink) {
        this.cardLink = cardLink;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    public void setCustomItems(List<CustomItem> customItems) {
        this.customItems = customItems;
    }

    public void setCustomMenus(List<CustomMenu> customMenus) {
        this.customMenus = customMenus;
    }

    public void setOptions(List<OptionBean> options) {
        this.options = options;
    }

    public String toJson(boolean flag) {
        return "";
    }

    /**
     * A single key/value string pair; either side may be null, as nothing checks them.
     */
    public static class CustomField implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return this.key;
        }

        public String getValue() {
            return this.value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class CustomItem implements Serializable {
        /**
         * Amounts are kept as strings, so no number parsing or rounding happens here; symbol and
         * name travel beside them as separate strings.
         */
        private String customCardAmount;

        private String customCardAmountName;

        private String customCardAmountSymbol;

        private String customCardDesc;

        private String customCardLink;

        private String customCardName;

        private String customCardOriginalAmount;

        private String customCardThumbnail;

        /**
         * Per-item lists of the same CustomField and CustomMenu types used on the attachment
         * itself, so each item can carry its own fields and menus.
         */
        private List<CustomField> customFields;

        private List<CustomMenu> customMenus;

        public String getCustomCardAmount() {
            return this.customCardAmount;
        }

        public String getCustomCardAmountName() {
            return this.customCardAmountName;
        }

        public String getCustomCardAmountSymbol() {
            return this.customCardAmountSymbol;
        }

        public String getCustomCardDesc() {
            return this.customCardDesc;
        }

        public String getCustomCardLink() {
            return this.customCardLink;
        }

        public String getCustomCardName() {
            return this.customCardName;
        }

        public String getCustomCardOriginalAmount() {
            return this.customCardOriginalAmount;
        }

        public String getCustomCardThumbnail() {
            return this.customCardThumbnail;
        }

        public List<CustomField> getCustomFields() {
            return this.customFields;
        }

        public List<CustomMenu> getCustomMenus() {
            return this.customMenus;
        }

        public void setCustomCardAmount(String customCardAmount) {
            this.customCardAmount = customCardAmount;
        }

        public void setCustomCardAmountName(String customCardAmountName) {
            this.customCardAmountName = customCardAmountName;
        }

        public void setCustomCardAmountSymbol(String customCardAmountSymbol) {
            this.customCardAmountSymbol = customCardAmountSymbol;
        }

        public void setCustomCardDesc(String customCardDesc) {
            this.customCardDesc = customCardDesc;
        }

        public void setCustomCardLink(String customCardLink) {
            this.customCardLink = customCardLink;
        }

        public void setCustomCardName(String customCardName) {
            this.customCardName = customCardName;
        }

        public void setCustomCardOriginalAmount(String customCardOriginalAmount) {
            this.customCardOriginalAmount = customCardOriginalAmount;
        }

        public void setCustomCardThumbnail(String customCardThumbnail) {
            this.customCardThumbnail = customCardThumbnail;
        }

        public void setCustomFields(List<CustomField> customFields) {
            this.customFields = customFields;
        }

        public void setCustomMenus(List<CustomMenu> customMenus) {
            this.customMenus = customMenus;
        }
    }

    /**
     * Menu entry made of command, title and type strings plus a visibility list; all four start
     * null.
     */
    public static class CustomMenu implements Serializable {
        private String command;

        private String title;

        private String type;

        /**
         * This class gives the entries no meaning; it only stores and returns the list.
         */
        private List<String> visible;

        public String getCommand() {
            return this.command;
        }

        public String getTitle() {
            return this.title;
        }

        public String getType() {
            return this.type;
        }

        public List<String> getVisible() {
            return this.visible;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVisible(List<String> visible) {
            this.visible = visible;
        }
    }
}
