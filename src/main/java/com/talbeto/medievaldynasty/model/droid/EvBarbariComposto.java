/*
 * Defines a historical, military barbarian event that runs as a chain of four composite scenes.
 * getScene numbers each choice as scene × 10 + position (11–14, 21–25, 31–35, 41–45). It passes
 * that number to getBenefici, getPossibiliCosti and generaDescrizioneSuccesso, which switch on it
 * to supply effects and text, so the numbering in getScene and the cases in those three methods
 * must stay in step. Resource texts have their _NOME_ placeholder filled from the inherited
 * soggetto and their _TITOLO_ placeholder filled from Generatore.generaTitolo. Choices in scenes
 * 1–3 are typed scenaCompostaSuccessiva, and those in scene 4 are typed scenaCompostaEsito.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvBarbariComposto extends Evento {

	/**
	 * All arguments go unchanged to Evento; the class declares no fields of its own and reads
	 * context from the base class.
	 */
	public EvBarbariComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
		super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
	}

	/**
	 * The composite scene type matches the scenaComposta* choice types used throughout getScene.
	 */
	@Override
	public tipoScena getTipoScena() {
		return tipoScena.composta;
	}

	@Override
	public tipoEvento getTipoEvento() {
		return tipoEvento.militare;
	}

	@Override
	public String getTitolo() {
		return context.getString(R.string.barbari_composto_evento_titolo);
	}

	@Override
	public String getDescrizione() {
		return context.getString(R.string.barbari_composto_evento_descrizione);
	}

	/**
	 * A new Suono is built on every call just to read its url_suono.
	 */
	@Override
	public String getSoundtrack() {
		return new Suono(tipoSuono.battaglia_lunga).url_suono;
	}
	
	@Override
	public ArrayList<Scena> getScene() {
	
		// Scenes are added in order 1 to 4, so list position i holds scene i + 1.
		ArrayList<Scena> scene=new ArrayList<Scena>();

		/* SCENA 1 */
		
		// scelte 
 		ArrayList<Scelta> scelte_1=new ArrayList<Scelta>();
		 
 		// The arguments are, in order: the choice number, the label, an empty string, false, the
 		// benefits and costs looked up by the same number, a value drawn by Utility.getNumero from
 		// the given bounds, the tipoCaratteristica name as text, the success text and the choice
 		// type.
 		Scelta scelta_1_1=new Scelta(11,context.getString(R.string.barbari_composto_scena_1_scelta_1),"",false,getBenefici(11),getPossibiliCosti(11),Utility.getNumero(10, 20),String.valueOf(tipoCaratteristica.esercito),generaDescrizioneSuccesso(11),tipoScelta.scenaCompostaSuccessiva,"",context);
 		// Choice 12 has no case in getPossibiliCosti, so it gets an empty cost list.
 		Scelta scelta_1_2=new Scelta(12,context.getString(R.string.barbari_composto_scena_1_scelta_2),"",false,getBenefici(12),getPossibiliCosti(12),Utility.getNumero(5, 10),String.valueOf(tipoCaratteristica.popolo),generaDescrizioneSuccesso(12),tipoScelta.scenaCompostaSuccessiva,"",context);
 		Scelta scelta_1_3=new Scelta(13,context.getString(R.string.barbari_composto_scena_1_scelta_3),"",false,getBenefici(13),getPossibiliCosti(13),Utility.getNumero(10, 20),String.valueOf(tipoCaratteristica.barbari),generaDescrizioneSuccesso(13),tipoScelta.scenaCompostaSuccessiva,"",context);
 		Scelta scelta_1_4=new Scelta(14,context.getString(R.string.barbari_composto_scena_1_scelta_4),"",false,getBenefici(14),getPossibiliCosti(14),Utility.getNumero(10, 20),String.valueOf(tipoCaratteristica.vassalli),generaDescrizioneSuccesso(14),tipoScelta.scenaCompostaSuccessiva,"",context);
 
 		scelte_1.add(scelta_1_1); 
		scelte_1.add(scelta_1_2); 
		scelte_1.add(scelta_1_3); 
		scelte_1.add(scelta_1_4); 

		// generaTitoloScena and generaImmagine return empty strings for every scene, so only the
		// description and the choices carry content.
		Scena scena_1=new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",scelte_1,context);
	
		scene.add(scena_1);

		/* SCENA 2 */
		
		// scelte 
 		ArrayList<Scelta> scelte_2=new ArrayList<Scelta>();
		 
 		// Choices 21–24 have no case in getBenefici or generaDescrizioneSuccesso, so each gets an
 		// empty benefit list, an empty success text and a single cost.
 		Scelta scelta_2_1=new Scelta(21,context.getString(R.string.barbari_composto_scena_2_scelta_1),"",false,getBenefici(21),getPossibiliCosti(21),Utility.getNumero(5, 10),String.valueOf(tipoCaratteristica.fazioni),generaDescrizioneSuccesso(21),tipoScelta.scenaCompostaSuccessiva,"",context);
 		Scelta scelta_2_2=new Scelta(22,context.getString(R.string.barbari_composto_scena_2_scelta_2),"",false,getBenefici(22),getPossibiliCosti(22),Utility.getNumero(10, 15),String.valueOf(tipoCaratteristica.oro),generaDescrizioneSuccesso(22),tipoScelta.scenaCompostaSuccessiva,"",context);
 		Scelta scelta_2_3=new Scelta(23,context.getString(R.string.barbari_composto_scena_2_scelta_3),"",false,getBenefici(23),getPossibiliCosti(23),Utility.getNumero(10, 15),String.valueOf(tipoCaratteristica.barbari),generaDescrizioneSuccesso(23),tipoScelta.scenaCompostaSuccessiva,"",context);
 		Scelta scelta_2_4=new Scelta(24,context.getString(R.string.barbari_composto_scena_2_scelta_4),"",false,getBenefici(24),getPossibiliCosti(24),Utility.getNumero(15, 20),String.valueOf(tipoCaratteristica.esercito),generaDescrizioneSuccesso(24),tipoScelta.scenaCompostaSuccessiva,"",context);
 		// The label's _NOME_ is replaced with the inherited soggetto; choice 25 is the only one in
 		// this scene with both a benefit and a cost.
 		Scelta scelta_2_5=new Scelta(25,context.getString(R.string.barbari_composto_scena_2_scelta_5).replace("_NOME_", soggetto),"",false,getBenefici(25),getPossibiliCosti(25),Utility.getNumero(20, 30),String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(25),tipoScelta.scenaCompostaSuccessiva,"",context);
 
 		scelte_2.add(scelta_2_1); 
		scelte_2.add(scelta_2_2); 
		scelte_2.add(scelta_2_3); 
		scelte_2.add(scelta_2_4); 
		scelte_2.add(scelta_2_5); 
 
		Scena scena_2=new Scena(generaTitoloScena(2),generaDescrizioneScena(2),generaImmagine(2),"",scelte_2,context);
	
		scene.add(scena_2);
 
		/* SCENA 3 */
		
		// scelte 
 		ArrayList<Scelta> scelte_3=new ArrayList<Scelta>();
		 
 		// Choice 31 passes a fixed 0 instead of a drawn value and has no benefit or cost case, so
 		// both of its lists are empty.
 		Scelta scelta_3_1=new Scelta(31,context.getString(R.string.barbari_composto_scena_3_scelta_1),"",false,getBenefici(31),getPossibiliCosti(31),0,String.valueOf(tipoCaratteristica.popolo),generaDescrizioneSuccesso(31),tipoScelta.scenaCompostaSuccessiva,"",context);
 		// Choice 32 is the only choice in the event whose drawn value is passed negated.
 		Scelta scelta_3_2=new Scelta(32,context.getString(R.string.barbari_composto_scena_3_scelta_2),"",false,getBenefici(32),getPossibiliCosti(32),-Utility.getNumero(5, 10),String.valueOf(tipoCaratteristica.chiesa),generaDescrizioneSuccesso(32),tipoScelta.scenaCompostaSuccessiva,"",context);
 		Scelta scelta_3_3=new Scelta(33,context.getString(R.string.barbari_composto_scena_3_scelta_3),"",false,getBenefici(33),getPossibiliCosti(33),Utility.getNumero(1, 5),String.valueOf(tipoCaratteristica.oro),generaDescrizioneSuccesso(33),tipoScelta.scenaCompostaSuccessiva,"",context);
 		Scelta scelta_3_4=new Scelta(34,context.getString(R.string.barbari_composto_scena_3_scelta_4),"",false,getBenefici(34),getPossibiliCosti(34),Utility.getNumero(5, 10),String.valueOf(tipoCaratteristica.esercito),generaDescrizioneSuccesso(34),tipoScelta.scenaCompostaSuccessiva,"",context);
 		Scelta scelta_3_5=new Scelta(35,context.getString(R.string.barbari_composto_scena_3_scelta_5),"",false,getBenefici(35),getPossibiliCosti(35),Utility.getNumero(10, 15),String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(35),tipoScelta.scenaCompostaSuccessiva,"",context);
 
 		scelte_3.add(scelta_3_1); 
		scelte_3.add(scelta_3_2); 
		scelte_3.add(scelta_3_3); 
		scelte_3.add(scelta_3_4); 
		scelte_3.add(scelta_3_5); 
		
		Scena scena_3=new Scena(generaTitoloScena(3),generaDescrizioneScena(3),generaImmagine(3),"",scelte_3,context);
	
		scene.add(scena_3);
		
		/* SCENA 4 */
		
		// scelte 
 		ArrayList<Scelta> scelte_4=new ArrayList<Scelta>();
		 
 		// Each scene 4 label names a Personaggio of the matching kind, built anew on every call to
 		// getScene; every choice here gets one benefit on the same characteristic it is tagged
 		// with, and none gets a cost.
 		Scelta scelta_4_1=new Scelta(41,context.getString(R.string.barbari_composto_scena_4_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere,context).nomeCompleto),"",false,getBenefici(41),getPossibiliCosti(41),Utility.getNumero(5, 10),String.valueOf(tipoCaratteristica.vassalli),generaDescrizioneSuccesso(41),tipoScelta.scenaCompostaEsito,"",context);
 		Scelta scelta_4_2=new Scelta(42,context.getString(R.string.barbari_composto_scena_4_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.esercito,context).nomeCompleto),"",false,getBenefici(42),getPossibiliCosti(42),Utility.getNumero(5, 10),String.valueOf(tipoCaratteristica.esercito),generaDescrizioneSuccesso(42),tipoScelta.scenaCompostaEsito,"",context);
 		Scelta scelta_4_3=new Scelta(43,context.getString(R.string.barbari_composto_scena_4_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.chiesa,context).nomeCompleto),"",false,getBenefici(43),getPossibiliCosti(43),Utility.getNumero(5, 10),String.valueOf(tipoCaratteristica.chiesa),generaDescrizioneSuccesso(43),tipoScelta.scenaCompostaEsito,"",context);
 		Scelta scelta_4_4=new Scelta(44,context.getString(R.string.barbari_composto_scena_4_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile,context).nomeCompleto),"",false,getBenefici(44),getPossibiliCosti(44),Utility.getNumero(5, 10),String.valueOf(tipoCaratteristica.nobilta),generaDescrizioneSuccesso(44),tipoScelta.scenaCompostaEsito,"",context);
 		Scelta scelta_4_5=new Scelta(45,context.getString(R.string.barbari_composto_scena_4_scelta_5),"",false,getBenefici(45),getPossibiliCosti(45),Utility.getNumero(10, 20),String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(45),tipoScelta.scenaCompostaEsito,"",context);
 		
 		scelte_4.add(scelta_4_1); 
		scelte_4.add(scelta_4_2); 
		scelte_4.add(scelta_4_3); 
		scelte_4.add(scelta_4_4); 
		scelte_4.add(scelta_4_5); 

		Scena scena_4=new Scena(generaTitoloScena(4),generaDescrizioneScena(4),generaImmagine(4),"",scelte_4,context);
	
		scene.add(scena_4);
		
		return scene;
	}

	/**
	 * The result is the full name of a newly built barbaro Personaggio.
	 */
	@Override
	public String getSoggetto() {
		// soggetto dell'evento
		return new Personaggio(tipoPersonaggio.barbaro,context).nomeCompleto;
	}

	@Override
	public String getImmagine() {
		//immagine
		return "evento_barbari_composto";
	}

	@Override
	public boolean getEventoStorico() {
		return true;
	}
	
	/**
	 * The scene argument is ignored; the list is empty for every scene.
	 */
	@Override
	public ArrayList<tipoCaratteristica> getCaratteristiche(int scena) {
		
		ArrayList<tipoCaratteristica> caratteristiche=new ArrayList<tipoCaratteristica>();
		
		return caratteristiche;
	}
	
	/**
	 * Every branch, including the fallback for numbers outside 1–4, returns an empty string;
	 * generaImmagine below follows the same rule.
	 */
	@Override
	public String generaTitoloScena(int sc) {
		//titolo 
		switch (sc) {
			case 1:	return "";  
			case 2:	return ""; 
			case 3:	return "";
			case 4:	return "";
		}
		
		return ""; 
	}

	@Override
	public String generaImmagine(int sc) {
		//immagine della scena
		switch (sc) {
		case 1:	return "";  
		case 2:	return ""; 
		case 3:	return "";
		case 4:	return "";
	}
		return ""; 
	}
	
	@Override
	public String generaDescrizioneSuccesso(final int scelta) {
		//descrizione successo  
		String temp="";
		
 		// Only choices 11–14 have text; for any other number temp stays empty, and replace on an
 		// empty string keeps it empty.
 		switch (scelta) {
			case 14:	temp=context.getString(R.string.barbari_composto_registro_fallimento); break; 
			case 13:	temp=context.getString(R.string.barbari_composto_fallimento); break; 
			case 12:	temp=context.getString(R.string.barbari_composto_registro_successo); break; 
			case 11:	temp=context.getString(R.string.barbari_composto_successo); break;
			
		}
		
		// _NOME_ is filled before _TITOLO_; Generatore.generaTitolo is called even when temp is
		// empty.
		return temp.replace("_NOME_",soggetto).replace("_TITOLO_",Generatore.generaTitolo(context)) ;
		
	}
	
	/**
	 * This returns an empty string for every argument, and getScene here never calls it.
	 */
	@Override
	public String generaDescrizioneFallimento(int sc) {
		//descrizione fallimento 
		return "";
	}

	@Override
	public String generaDescrizioneScena(int sc) {
		//descrizione della scena
		String descr="";
		// Each case adds its candidate descriptions to this list; for a scene number outside 1–4
		// the list stays empty, and get on an empty ArrayList throws IndexOutOfBoundsException.
		ArrayList<String> scena=new ArrayList<String>();
		
		switch (sc) {
 			
			case 1: {
				
 				Generatore.generaNome(tipoNome.città,context) ;
				Generatore.generaNome(tipoNome.città,context) ;
				Generatore.generaNome(tipoNome.città,context) ;

 				scena.add(context.getString(R.string.barbari_composto_scena_1_descrizione_1));
 
				break;
			}
			case 2: {

		 		scena.add(context.getString(R.string.barbari_composto_scena_2_descrizione_1));
		 
				break;
			}
			case 3: {

			 		scena.add(context.getString(R.string.barbari_composto_scena_3_descrizione_1));
			 
					break;
				}
				case 4: {

				 		scena.add(context.getString(R.string.barbari_composto_scena_4_descrizione_1));
				 
						break;
			}
		}
		
		// The candidate is picked by an index from Utility.getNumero(0, scena.size()); here
		// _TITOLO_ is replaced before _NOME_, the reverse of the order in
		// generaDescrizioneSuccesso.
		descr=scena.get(Utility.getNumero(0, scena.size())).replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_NOME_",soggetto);

		return descr;
	}

	@Override
	public ArrayList<InfluenzaCaratteristiche> getBenefici(final int scelta) {
		 
		//benefici alla scelta passata 		
		ArrayList<InfluenzaCaratteristiche> benefici=new ArrayList<InfluenzaCaratteristiche>();
		
 		// Every scene 1 choice gets the same barbari benefit from Generatore.getValore(2); 35 uses
 		// getValore(3), 32 is the only one affecting popolo, and numbers without a case, such as
 		// 21–24 and 31, get an empty list.
 		switch (scelta) {
			case 11:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.barbari)); break;
			case 12:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.barbari)); break;
			case 13:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.barbari)); break;
			case 14:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.barbari)); break;
			case 25:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.barbari)); break;
			case 32:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.popolo)); break;
			case 33:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.barbari)); break;
			case 34:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.barbari)); break;
			case 35:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3),tipoCaratteristica.barbari)); break;
			case 41:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.vassalli)); break;
			case 42:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.esercito)); break;
			case 43:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.chiesa)); break;
			case 44:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.nobilta)); break;
			case 45:	benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.dinastia)); break;
			
		}
		
		return benefici;
		
	}

	@Override
	public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(final int scelta) {
		ArrayList<InfluenzaCaratteristiche> costi=new ArrayList<InfluenzaCaratteristiche>();
		 
		//costi alla scelta passata 		
		switch (scelta) {
 
			case 11: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.popolo)); 
 					 costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.nobilta));
 				break;
			case 13: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.oro)); 
 					 costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.ferro));
 				break;
			case 14: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.vassalli)); 
 				break;
			case 21: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.cibo)); 
				break;
			case 22: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.oro)); 
				break;
			case 23: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.popolo)); 
				break;
			case 24: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.esercito)); 
				break;
			case 25: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.popolo)); 
				break;
			case 33: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.popolo)); 
			break;
			case 34: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.nobilta)); 
			break;
			case 35: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.nobilta)); 
			break;
		 
		}
				
		return costi;
	}	
}
