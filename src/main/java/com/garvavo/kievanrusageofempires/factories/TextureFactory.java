/*
 * Holds one shared set of libGDX textures for the battle scene: unit, terrain, effect and
 * status-icon sprites, plus the two countries' emblems. downloadTexture queues their creation on
 * the render thread, so the getters return null until that task has run, and isAllDownloadSuccess
 * lets callers poll for it. The terrain textures depend on the map type. The second emblem depends
 * on the current invasion. dispose frees the textures and drops the shared instance, so the next
 * ourInstance call builds a fresh one.
 */
package com.garvavo.kievanrusageofempires.factories;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;
import com.garvavo.kievanrusageofempires.CountryConstants;
import com.garvavo.kievanrusageofempires.controllers.InvasionController;
import com.garvavo.kievanrusageofempires.controllers3DBattle.GameController;
import com.garvavo.kievanrusageofempires.controllers3DBattle.ModelsCreatorByTypeController;
import com.garvavo.kievanrusageofempires.enums.MapType;
import com.garvavo.kievanrusageofempires.enums.TypeObjects;
import com.garvavo.kievanrusageofempires.helperClass.PathFactory;
import com.garvavo.kievanrusageofempires.models.Invasion;
import com.garvavo.kievanrusageofempires.models.PlayerCountry;

/**
 * Implements Disposable because each Texture holds native GPU memory that only dispose releases.
 */
public class TextureFactory implements Disposable {

    public Texture getBang() {
        return bang;
    }

    public Texture getSiege_weapon() {
        return siege_weapon;
    }

    public Texture getEffectAttack() {
        return effectAttack;
    }

    public Texture getEffectSpy() {
        return effectSpy;
    }

    /**
     * Each texture field stays null until the runnable queued by downloadTexture has run.
     */
    private Texture bang;
    private Texture sword;
    private Texture effectAttack;
    private Texture effectSpy;
    private Texture wound;
    private Texture fire;
    private Texture groundExplosian;
    private Texture musketeer;
    private Texture siege_weapon;
    private Texture grenadier;
    private Texture cuirassier;
    private Texture dragoon;
    private Texture plato;
    private Texture tree;
    private Texture lake;
    private Texture hill;
    private Texture boat;
    /**
     * Seven status icons, indexed 0 to 6 in the order downloadTexture fills them; indexes 3, 5 and
     * 6 keep libGDX's default Nearest filter.
     */
    private Texture[] healths;
    /**
     * Two emblems: index 0 is the player's country and index 1 is the opponent's.
     */
    private Texture[] countries;
    /**
     * Lazily created shared instance; dispose resets it to null.
     */
    private static TextureFactory textureFactory;
    private PathFactory pathFactory;

    public Texture[] getCountries() {
        return countries;
    }

    public Texture getMusketeer() {
        return musketeer;
    }

    public Texture getPlato() {
        return plato;
    }

    /**
     * Creates the instance on first use and again after each dispose, since dispose clears the
     * static field.
     */
    public static TextureFactory ourInstance() {
        if (textureFactory == null){
            textureFactory = new TextureFactory();
        }
         return textureFactory;
    }

    /**
     * Returns at once. The textures are built on a later frame on the render thread, where a GL
     * context exists, after the model loading call that runs first in the same task. Wait for
     * isAllDownloadSuccess before drawing with them. opponentCountryId decides the second emblem
     * only when the player is not the invasion's target.
     */
    public void downloadTexture(MapType type, int opponentCountryId) {

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ModelsCreatorByTypeController.ourInstance().loadingModels();
                sword = new Texture(Gdx.files.internal("sprites/sword.png"));
                wound = new Texture(Gdx.files.internal("sprites/wound.png"));
                bang = new Texture(Gdx.files.internal("sprites/bang.png"));
                effectAttack = new Texture(Gdx.files.internal("sprites/attackEffect.png"));
                effectSpy = new Texture(Gdx.files.internal("sprites/spyEffect.png"));
                groundExplosian = new Texture(Gdx.files.internal("sprites/fireground.png"));
                musketeer = new Texture(Gdx.files.internal("sprites/musketeer_texture.png"));
                // Only the tree sprite is chosen here by map type; lake, hill and plato get their
                // paths from PathFactory for the same map type.
                if (type == MapType.DESERT){
                    tree = new Texture(Gdx.files.internal("sprites/palm_desert.jpg"));
                }else if (type == MapType.WINTER){
                    tree = new Texture(Gdx.files.internal("sprites/tree_winter.png"));
                }else {
                    tree = new Texture(Gdx.files.internal("sprites/tree_europe.png"));
                }
                boat = new Texture(Gdx.files.internal("sprites/boat_texture.png"));
                siege_weapon = new Texture(Gdx.files.internal("sprites/catapult.jpg"));
                // The String constructor resolves the path as an internal file, like the
                // Gdx.files.internal calls around it.
                lake = new Texture(pathFactory.getPathByType(type,TypeObjects.Lake));
                hill = new Texture(Gdx.files.internal(pathFactory.getPathByType(type, TypeObjects.Hill)));
                cuirassier = new Texture(Gdx.files.internal("sprites/kirasir_texture.jpg"));
                dragoon = new Texture(Gdx.files.internal("sprites/dragun.jpg"));
                grenadier = new Texture(Gdx.files.internal("sprites/gren_texture.png"));
                // The array is allocated before it is filled, but the whole task runs in one go on
                // the render thread, so other render-thread code never sees it half filled.
                healths = new Texture[7];
                plato = new Texture(Gdx.files.internal(pathFactory.getPathByType(type, TypeObjects.Plato)));
                // Linear filtering smooths the ground texture when it is scaled; textures without
                // setFilter keep the default Nearest.
                plato.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                // The false argument turns off mipmap generation for this icon.
                healths[0] = new Texture(Gdx.files.internal("sprites/flag.png"),false);
                healths[0].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                healths[1] = new Texture(Gdx.files.internal("sprites/count.png"),false);
                healths[1].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                healths[2] = new Texture(Gdx.files.internal("sprites/rect.png"),false);
                healths[2].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                healths[3] = new Texture(Gdx.files.internal("sprites/spy.png"));
                healths[4] = new Texture(Gdx.files.internal("sprites/flagBot.png"),false);
                healths[4].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                healths[5] = new Texture(Gdx.files.internal("sprites/power.png"));
                healths[6] = new Texture(Gdx.files.internal("sprites/attack.png"));
                fire = new Texture(Gdx.files.internal("sprites/flame.png"));
                fire.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                countries = new Texture[2];

                // The file name comes from CountryConstants.emblems indexed by the player's
                // country id; for example, id 2 loads "sprites/" + emblems[2] + ".png". Nearest
                // filtering keeps the emblem's pixel edges sharp.
                countries[0] = new Texture(Gdx.files.internal("sprites/"+ CountryConstants.emblems[PlayerCountry.getInstance().getId()]+".png"));
                countries[0].setFilter(Texture.TextureFilter.Nearest,Texture.TextureFilter.Nearest);

                // When the player is the target, the emblem is the invader's; otherwise it is the passed opponent's
                Invasion invasion = InvasionController.getInstance().getInvasionById(GameController.ourInstance().invasionId);
                // Example: with player id 3, an invasion of 3 by 5 loads emblem 5 whatever
                // opponentCountryId is; if the target is 7 instead, emblems[opponentCountryId] is
                // loaded.
                countries[1] = new Texture(Gdx.files.internal("sprites/" + CountryConstants.emblems[
                        invasion.getTargetCountryId() == PlayerCountry.getInstance().getId() ? invasion.getInvaderCountryId() : opponentCountryId
                        ] +  ".png"));
                countries[1].setFilter(Texture.TextureFilter.Nearest,Texture.TextureFilter.Nearest);

            }
        });

    }

    public Texture getTree() {
        return tree;
    }

    public Texture getCuirassier() {
        return cuirassier;
    }

    public Texture getGrenadier() {
        return grenadier;
    }

    public Texture getDragoon() {
        return dragoon;
    }

    public Texture getHill() {
        return hill;
    }

    public Texture getLake() {
        return lake;
    }

    public Texture getGroundExplosian() {return groundExplosian; }

    public Texture[] getHealths() {
        return healths;
    }

    public Texture getBoat() {
        return boat;
    }

    public Texture getWound() {
        return wound;
    }

    public Texture getSword() {
        return sword;
    }

    public Texture getFire() {
        return fire;
    }

    private TextureFactory() {
        pathFactory = PathFactory.ourInstance();
    }

    /**
     * Maps an object type to its loaded texture. Types without a case, such as Plato, fall through
     * to null, and every case also returns null before downloadTexture's task has run.
     */
    public Texture getTextureByType(TypeObjects type){

        switch (type){
            case Lake:
                return lake;

            case Hill:
                return hill;

            case Tree:
                return tree;

            case Musketeer:
               return musketeer;

            case Grenadier:
              return grenadier;

             case Cuirassier:
               return cuirassier;

            case Dragoon:
                return dragoon;

            case Boat:
                return boat;
            case Siege_Weapon:
                return siege_weapon;
        }
        return null;
    }

    @Override
    public void dispose() {

        if(healths != null) {
            for (Texture health : healths) {
                health.dispose();
            }
        }

        if(countries != null) {
            for (Texture country : countries) {
                country.dispose();
            }
        }
        sword.dispose();
        bang.dispose();
        effectAttack.dispose();
        effectSpy.dispose();
        siege_weapon.dispose();
        musketeer.dispose();
        cuirassier.dispose();
        dragoon.dispose();
        grenadier.dispose();
        tree.dispose();
        lake.dispose();
        hill.dispose();
        boat.dispose();
        fire.dispose();
        plato.dispose();
        wound.dispose();
        groundExplosian.dispose();
        textureFactory = null;
    }

    /**
     * Reads healths.length and countries.length, so call it only after downloadTexture's task has
     * created both arrays. It returns true once every icon, both emblems and the fourteen single
     * fields listed below are non-null; bang and the two effect textures are set earlier in the
     * same task.
     */
    public boolean isAllDownloadSuccess(){

        for(int i = 0; i < healths.length; i++){
            if (healths[i] == null) return false;
        }
        for(int i = 0; i < countries.length; i++){
            if (countries[i] == null) return false;
        }

        if (sword == null) return false;
        if (musketeer == null) return false;
        if (grenadier == null) return false;
        if (cuirassier == null) return false;
        if (dragoon == null) return false;
        if (tree == null) return false;
        if (lake == null) return false;
        if (hill == null) return false;
        if (boat == null) return false;
        if (fire == null) return false;
        if (plato == null) return false;
        if (wound == null) return false;
        if (siege_weapon == null) return false;
        if (groundExplosian == null) return false;

        return true;
    }
}
