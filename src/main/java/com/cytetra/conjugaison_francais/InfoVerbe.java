/*
 * Holds one verb's details and all of its conjugated forms, ready for display as HTML. The
 * constructor takes the raw column values, turns the numeric group into a label and runs every
 * tense string through conj_format, which converts a small bracket, star and apostrophe notation
 * into font and line-break tags. The getters return these converted strings. The setters store
 * whatever they are given unchanged, so a value set later skips the conversion.
 */
package com.cytetra.conjugaison_francais;

public class InfoVerbe {
	/**
	 * Has no setter, so it stays fixed after construction.
	 */
	private int id;
	private String description;
	/**
	 * Holds a display label built from the numeric group in the constructor, not the number
	 * itself.
	 */
	private String groupe;
	private String aux;
	private String syn;
	/**
	 * Stored as given; DatabaseHelper.updateFav writes either an empty string or a "yyyy-MM-dd
	 * HH:mm:ss" timestamp to this column, so an empty value means not a favourite.
	 */
	private String fav;
	/**
	 * Kept as text here, while DatabaseHelper compares the same column against integer lists in
	 * its queries.
	 */
	private String hist;

	public String getFav() {
		return fav;
	}

	public void setFav(String fav) {
		this.fav = fav;
	}

	public String getHist() {
		return hist;
	}

	public void setHist(String hist) {
		this.hist = hist;
	}

	/**
	 * Each tense field holds HTML produced by conj_format, not the raw database text.
	 */
	private String indicatif_present;
	private String indicatif_passe_compose;
	private String indicatif_imparfait;
	private String indicatif_plus_que_parfait;
	private String indicatif_passe_simple;
	private String indicatif_passe_anterieur;
	private String indicatif_futur_simple;
	private String indicatif_futur_anterieur;
	private String subjonctif_present;
	private String subjonctif_passe;
	private String subjonctif_imparfait;
	private String subjonctif_plus_que_parfait;
	private String conditionnel_present;
	private String conditionnel_Passe_1ere_forme;
	private String conditionnel_Passe_2eme_forme;
	private String imperatif_present;
	private String imperatif_passe;
	private String infinitif_present;
	private String infinitif_passe;
	private String participe_present;
	private String participe_passe;
	/**
	 * The parameter order differs from the field order: groupe is an int and comes before
	 * description, and the two infinitive forms come right after syn. A caller passing values by
	 * column position must follow this order exactly, or forms land in the wrong fields.
	 */
	public InfoVerbe(int id, int groupe, String description, String aux, String syn,
					 String infinitif_present, String infinitif_passe, String fav, String hist,
					 String indicatif_present, String indicatif_passe_compose, String indicatif_imparfait,
					 String indicatif_plus_que_parfait, String indicatif_passe_simple, String indicatif_passe_anterieur,
					 String indicatif_futur_simple, String indicatif_futur_anterieur, String subjonctif_present,
					 String subjonctif_passe, String subjonctif_imparfait, String subjonctif_plus_que_parfait,
					 String conditionnel_present, String conditionnel_passe_1ere_forme, String conditionnel_passe_2eme_forme,
					 String imperatif_present, String imperatif_passe,  String participe_present, String participe_passe) {
		this.id = id;
		this.description = description;
		// Only 1, 2 and 3 map to labels; any other value leaves groupe null.
		if(groupe == 1)
			this.groupe= "1er Groupe";
		else if(groupe == 2)
			this.groupe= "2ème Groupe";
		else if(groupe == 3)
			this.groupe= "3ème Groupe";

		this.aux = aux;
		this.syn = syn;
		// These four values are stored without conj_format, so they keep any brackets or stars
		// they contain.
		this.fav = fav;
		this.hist = hist;
		// Every tense argument must be non-null, because conj_format calls replace on it and a
		// null would throw NullPointerException.
		this.indicatif_present = this.conj_format(indicatif_present);
		this.indicatif_passe_compose = this.conj_format(indicatif_passe_compose);
		this.indicatif_imparfait = this.conj_format(indicatif_imparfait);
		this.indicatif_plus_que_parfait = this.conj_format(indicatif_plus_que_parfait);
		this.indicatif_passe_simple = this.conj_format(indicatif_passe_simple);
		this.indicatif_passe_anterieur = this.conj_format(indicatif_passe_anterieur);
		this.indicatif_futur_simple = this.conj_format(indicatif_futur_simple);
		this.indicatif_futur_anterieur = this.conj_format(indicatif_futur_anterieur);
		this.subjonctif_present = this.conj_format(subjonctif_present);
		this.subjonctif_passe = this.conj_format(subjonctif_passe);
		this.subjonctif_imparfait = this.conj_format(subjonctif_imparfait);
		this.subjonctif_plus_que_parfait = this.conj_format(subjonctif_plus_que_parfait);
		this.conditionnel_present = this.conj_format(conditionnel_present);
		this.conditionnel_Passe_1ere_forme = this.conj_format(conditionnel_passe_1ere_forme);
		this.conditionnel_Passe_2eme_forme = this.conj_format(conditionnel_passe_2eme_forme);
		this.imperatif_present = this.conj_format(imperatif_present);
		this.imperatif_passe = this.conj_format(imperatif_passe);
		this.infinitif_present = this.conj_format(infinitif_present);
		this.infinitif_passe = this.conj_format(infinitif_passe);
		this.participe_present = this.conj_format(participe_present);
		this.participe_passe = this.conj_format(participe_passe);
	}
	/**
	 * The replacements run in a fixed order: "j' " loses its space, each "[" opens a colored font
	 * tag, each "]" closes it, and each "*" becomes a line break. For example "j' [aime]*tu
	 * [aimes]" becomes "j'<font color='#D32F2F'>aime</font><br>tu <font
	 * color='#D32F2F'>aimes</font>". Brackets are replaced one by one, not in pairs, so an
	 * unmatched bracket yields an unbalanced tag.
	 */
	private String conj_format(String val){
		return val.replace("j' ","j'").replace("[","<font color='#D32F2F'>").replace("]","</font>").replace("*","<br>");
	}
	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns null when the constructor received a group other than 1, 2 or 3.
	 */
	public String getGroupe() {
		return groupe;
	}

	/**
	 * Accepts any text, which bypasses the number-to-label mapping.
	 */
	public void setGroupe(String groupe) {
		this.groupe = groupe;
	}

	public String getAux() {
		return aux;
	}

	public void setAux(String aux) {
		this.aux = aux;
	}

	public String getSyn() {
		return syn;
	}

	public void setSyn(String syn) {
		this.syn = syn;
	}

	/**
	 * Returns the HTML form, so it needs an HTML-aware view to show the colors and line breaks.
	 */
	public  String  getIndicatif_present(){
		return this.indicatif_present;
	}
	/**
	 * Stores the text unchanged; pass text that is already converted if it must match the other
	 * fields.
	 */
	public  void setIndicatif_present(String indicatif_present){
		this.indicatif_present = indicatif_present;
	}

	public String getIndicatif_passe_compose() {
		return indicatif_passe_compose;
	}

	public void setIndicatif_passe_compose(String indicatif_passe_compose) {
		this.indicatif_passe_compose = indicatif_passe_compose;
	}

	public String getIndicatif_imparfait() {
		return indicatif_imparfait;
	}

	public void setIndicatif_imparfait(String indicatif_imparfait) {
		this.indicatif_imparfait = indicatif_imparfait;
	}

	public String getIndicatif_plus_que_parfait() {
		return indicatif_plus_que_parfait;
	}

	public void setIndicatif_plus_que_parfait(String indicatif_plus_que_parfait) {
		this.indicatif_plus_que_parfait = indicatif_plus_que_parfait;
	}

	public String getIndicatif_passe_simple() {
		return indicatif_passe_simple;
	}

	public void setIndicatif_passe_simple(String indicatif_passe_simple) {
		this.indicatif_passe_simple = indicatif_passe_simple;
	}

	public String getIndicatif_passe_anterieur() {
		return indicatif_passe_anterieur;
	}

	public void setIndicatif_passe_anterieur(String indicatif_passe_anterieur) {
		this.indicatif_passe_anterieur = indicatif_passe_anterieur;
	}

	public String getIndicatif_futur_simple() {
		return indicatif_futur_simple;
	}

	public void setIndicatif_futur_simple(String indicatif_futur_simple) {
		this.indicatif_futur_simple = indicatif_futur_simple;
	}

	public String getIndicatif_futur_anterieur() {
		return indicatif_futur_anterieur;
	}

	public void setIndicatif_futur_anterieur(String indicatif_futur_anterieur) {
		this.indicatif_futur_anterieur = indicatif_futur_anterieur;
	}

	public String getSubjonctif_present() {
		return subjonctif_present;
	}

	public void setSubjonctif_present(String subjonctif_present) {
		this.subjonctif_present = subjonctif_present;
	}

	public String getSubjonctif_passe() {
		return subjonctif_passe;
	}

	public void setSubjonctif_passe(String subjonctif_passe) {
		this.subjonctif_passe = subjonctif_passe;
	}

	public String getSubjonctif_imparfait() {
		return subjonctif_imparfait;
	}

	public void setSubjonctif_imparfait(String subjonctif_imparfait) {
		this.subjonctif_imparfait = subjonctif_imparfait;
	}

	public String getSubjonctif_plus_que_parfait() {
		return subjonctif_plus_que_parfait;
	}

	public void setSubjonctif_plus_que_parfait(String subjonctif_plus_que_parfait) {
		this.subjonctif_plus_que_parfait = subjonctif_plus_que_parfait;
	}

	public String getConditionnel_present() {
		return conditionnel_present;
	}

	public void setConditionnel_present(String conditionnel_present) {
		this.conditionnel_present = conditionnel_present;
	}

	public String getConditionnel_Passe_1ere_forme() {
		return conditionnel_Passe_1ere_forme;
	}

	public void setConditionnel_Passe_1ere_forme(String conditionnel_Passe_1ere_forme) {
		this.conditionnel_Passe_1ere_forme = conditionnel_Passe_1ere_forme;
	}

	/**
	 * Like every getter below, this returns the converted HTML built in the constructor.
	 */
	public String getConditionnel_Passe_2eme_forme() {
		return conditionnel_Passe_2eme_forme;
	}

	public void setConditionnel_Passe_2eme_forme(String conditionnel_Passe_2eme_forme) {
		this.conditionnel_Passe_2eme_forme = conditionnel_Passe_2eme_forme;
	}

	public String getImperatif_present() {
		return imperatif_present;
	}

	public void setImperatif_present(String imperatif_present) {
		this.imperatif_present = imperatif_present;
	}

	public String getImperatif_passe() {
		return imperatif_passe;
	}

	public void setImperatif_passe(String imperatif_passe) {
		this.imperatif_passe = imperatif_passe;
	}

	/**
	 * Also converted by conj_format, although it is taken from the constructor argument list right
	 * after syn.
	 */
	public String getInfinitif_present() {
		return infinitif_present;
	}

	public void setInfinitif_present(String infinitif_present) {
		this.infinitif_present = infinitif_present;
	}

	public String getInfinitif_passe() {
		return infinitif_passe;
	}

	public void setInfinitif_passe(String infinitif_passe) {
		this.infinitif_passe = infinitif_passe;
	}

	public String getParticipe_present() {
		return participe_present;
	}

	public void setParticipe_present(String participe_present) {
		this.participe_present = participe_present;
	}

	public String getParticipe_passe() {
		return participe_passe;
	}

	/**
	 * Like every setter here, this stores the value without conversion.
	 */
	public void setParticipe_passe(String participe_passe) {
		this.participe_passe = participe_passe;
	}
}
