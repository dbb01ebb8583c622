/*
 * Serializable record used for two kinds of rows: price fields (name, price, currency, purchase
 * and sale prices, gold and two rates) and six numbered pairs of namz name and namz time. An int
 * type field lets a caller tag which kind of row an object is; nothing in this class reads it. The
 * constructor sets nearly every string to empty, so getters return "" rather than null before
 * their setters run. My_Constant keeps several lists of these objects.
 */
package welretro.tv.model;

import java.io.Serializable;

public class SarfaModel implements Serializable {
    /**
     * These are public, so callers can set them directly as well as through the setters.
     */
    public String name, price, currency, purchase_price, sale_price, gold,
            toola_rate, gram_rate;


     /**
      * Package-private, unlike the price fields, so code outside this package reaches them only
      * through the getters and setters; the pairs run from no suffix through 5, six pairs in all.
      */
     String namz_name,namz_time,
             namz_name1,namz_time1,
             namz_name2, namz_time2,
             namz_name3, namz_time3,
             namz_name4, namz_time4,
             namz_name5, namz_time5;




    /**
     * Starts at 0; set_type stores any int without checking it.
     */
    int type = 0;

    /**
     * gram_rate is the only string left unset here, so get_gram_rate returns null until
     * set_gram_rate runs.
     */
    public SarfaModel() {
        name = "";
        price = "";
        currency = "";
        purchase_price = "";
        sale_price = "";
        gold = "";
        toola_rate = "";
        namz_name = "";
        namz_time = "";
        namz_name1 = "";
        namz_time1 = "";
        namz_name2 = "";
        namz_time2 = "";
        namz_name3 = "";
        namz_time3 = "";
        namz_name4 = "";
        namz_time4 = "";
        namz_name5 = "";
        namz_time5 = "";
    }

    /**
     * namz_name and namz_time form the first pair, the only one without a numeric suffix.
     */
    public String get_namz_name() {
        return namz_name;
    }

    public void set_namz_name(String namz_name) {
        this.namz_name = namz_name;
    }


    public String get_namz_time() {
        return namz_time;
    }

    public void set_namz_time(String namz_time) {
        this.namz_time = namz_time;
    }



    public String get_namz_name5() {
        return namz_name5;
    }

    public void set_namz_name5(String namz_name5) {
        this.namz_name5 = namz_name5;
    }

    public String get_namz_time5() {
        return namz_time5;
    }

    public void set_namz_time5(String namz_time5) {
        this.namz_time5 = namz_time5;
    }

    public String get_namz_name4() {
        return namz_name4;
    }
    public void set_namz_name4(String namz_name4) {
        this.namz_name4 = namz_name4;
    }

    public String get_namz_time4() {
        return namz_time4;
    }

    public void set_namz_time4(String namz_time4) {
        this.namz_time4 = namz_time4;
    }

    public String get_namz_name3() {
        return namz_name3;
    }

    public void set_namz_name3(String namz_name3) {
        this.namz_name3 = namz_name3;
    }

    public String get_namz_time3() {
        return namz_time3;
    }

    public void set_namz_time3(String namz_time3) {
        this.namz_time3 = namz_time3;
    }

    public String get_namz_time2() {
        return namz_time2;
    }

    public void set_namz_time2(String namz_time2) {
        this.namz_time2 = namz_time2;
    }
    public String get_namz_name2() {
        return namz_name2;
    }

    public void set_namz_name2(String namz_name2) {
        this.namz_name2 = namz_name2;
    }


    public String get_namz_time1() {
        return namz_time1;
    }

    public void set_namz_time1(String namz_time1) {
        this.namz_time1 = namz_time1;
    }

    public String get_namz_name1() {
        return namz_name1;
    }

    public void set_namz_name1(String namz_name1) {
        this.namz_name1 = namz_name1;
    }

    public int get_type() {
        return type;
    }

    public void set_type(int type) {
        this.type = type;
    }

    public String get_toola_rate() {
        return toola_rate;
    }

    public void set_toola_rate(String toola_rate) {
        this.toola_rate = toola_rate;
    }

    /**
     * Can return null, because the constructor leaves gram_rate unset.
     */
    public String get_gram_rate() {
        return gram_rate;
    }

    public void set_gram_rate(String gram_rate) {
        this.gram_rate = gram_rate;
    }

    public String get_gold() {
        return gold;
    }

    public void set_gold(String gold) {
        this.gold = gold;
    }

    public String get_sale_price() {
        return sale_price;
    }

    public void set_sale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String get_purchase_price() {
        return purchase_price;
    }

    public void set_purchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String get_currency() {
        return currency;
    }

    public void set_currency(String currency) {
        this.currency = currency;
    }

    public String get_name() {
        return name;
    }

    public void set_name(String name) {
        this.name = name;
    }

    public String get_price() {
        return price;
    }

    public void set_price(String price) {
        this.price = price;
    }
}
